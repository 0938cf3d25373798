/*
 * Drives the plate certification screen, Authentication, for a logged-in account against the
 * backend in stubserver. The helpers open that screen for one plate, answer each image picker with
 * a JPEG file they generate, and wait for a dialog that contains given text. One test reaches the
 * screen through the appeal offered when binding a plate that another user certified. It then
 * sends the company form's two photos and checks that the plate list shows the appeal. The other
 * tests cover recreation, a refused certification and an upload made after a second login.
 * BindPlatesListActivityTest reuses pickPersonal and awaitDialogText.
 */
package com.lanlatro.epark.plates;

import static com.lanlatro.epark.Stand.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatro.epark.R;
import com.lanlatro.epark.Stand;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.login.model.LoginModel;
import com.lanlatro.epark.trinity.home.ui.activity.Authentication;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesActivity;
import com.lanlatro.epark.trinity.home.ui.activity.BindPlatesActivityNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import stubserver.Backend;

/**
 * Appealing a plate that another owner certified (company photos), and the certification's
 * failure paths. Certifying from the plate list: BindPlatesListActivityTest.
 */
public class AuthenticationTest extends PlatesBase {

    private Authentication openFor(String id, String plate) {
        BindCarInfo info = new BindCarInfo();
        info.id = id;
        info.carnumber = plate;
        // Only the id, plate and status are filled in, so the screen sees just what the test sets
        // on this BindCarInfo.
        info.certifiedstatus = "0";
        // Authentication.to starts the screen from host, and openNext then builds the activity
        // that was started.
        Authentication.to(host, info);
        return openNext(host);
    }

    /**
     * Picks a photo for the image of the visible form (0 personal, 1 company).
     */
    private static void pick(Authentication a, int form, int imageId) throws IOException {
        // The index picks the fragment, 0 for the personal form and 1 for the company form.
        // Tapping an image slot must start a picker, which the next lines check and answer.
        a.getSupportFragmentManager().getFragments().get(form).getView().findViewById(imageId).performClick();
        Intent picker = Stand.next(a);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A real 4×3 RGB JPEG is written so that the picked Uri points at a file that can be
        // decoded.
        File photo = File.createTempFile("licence", ".jpg");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Delivers RESULT_OK with the file's Uri, as the system would when the user picks a photo.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /**
     * The personal form takes three images, while the company form hides image3 and takes two.
     */
    static void pickPersonal(Authentication a) throws IOException {
        pick(a, 0, R.id.image1);
        pick(a, 0, R.id.image2);
        pick(a, 0, R.id.image3);
    }

    static void awaitDialogText(String text) {
        // Checking isShowing as well as the text keeps an earlier dialog that was dismissed from
        // matching.
        Stand.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
    }

    @Test
    public void appealAPlateAnotherOwnerCertifiedWithTheCompanyPhotos() throws IOException {
        logIn("13800000000", "123456");
        BindPlatesActivityNew.to(host);
        BindPlatesActivityNew screen = openNext(host);
        typePlate(screen, R.id.bind_plates_num, "C88888");
        click(screen, R.id.bind_plates_submit);
        // The dialog says the plate was certified by another user and offers an appeal (申诉).
        // Pressing it opens Authentication.
        awaitDialogText("该车牌已被其他用户认证，如有疑问请提交申诉");
        clickInDialog("申诉");

        Authentication auth = openNext(screen);
        // Picking the company radio button shows the company form, which is fragment 1.
        auth.findViewById(R.id.rb_company).performClick();
        View company = auth.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(View.GONE, company.findViewById(R.id.image3).getVisibility());
        pick(auth, 1, R.id.image1);
        pick(auth, 1, R.id.image2);
        company.findViewById(R.id.submit).performClick();

        // The confirmation says the documents were submitted and will be reviewed within 1–3
        // working days.
        awaitDialogText("认证资料已提交，我们将在1-3个工作日内完成审核");
        BindPlatesActivity.to(host);
        // In the plate list the plate is shown with a middle dot. Row 1 is where a newly bound
        // plate appears in these tests, and it now reads 申诉中 (under appeal).
        assertEquals("鲁C·88888 申诉中", rowText(openNext(host), 1));
    }

    @Test
    public void aRecreatedScreenShowsOneForm() {
        BindCarInfo info = new BindCarInfo();
        info.carnumber = "鲁C12345";
        Authentication auth = Robolectric.buildActivity(Authentication.class, new Intent(host, Authentication.class)
                .putExtra("info", info)).setup().recreate().get();
        ViewGroup container = auth.findViewById(R.id.container);
        assertEquals(2, container.getChildCount());
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
        assertEquals(View.GONE, container.getChildAt(1).getVisibility());
    }

    @Test
    public void aRefusedCertificationShowsTheFailDialog() throws IOException {
        logIn("13800000000", "123456");
        Authentication auth = openFor("CAR1001", "鲁C12345");
        pickPersonal(auth);
        // The status is changed after the photos are picked but before submitting. The backend
        // then refuses the certification, and the app shows the "already certified or under
        // review" toast followed by the failure dialog.
        Backend.setCertStatus("13800000000", "鲁C12345", "3");
        click(auth, R.id.submit);

        awaitToast("车辆已认证或正在审核");
        awaitDialogText("认证资料提交失败，请稍后重试");
    }

    @Test
    public void aFailedUploadShowsTheServersMessage() throws IOException {
        logIn("13800000000", "123456");
        Authentication auth = openFor("CAR1001", "鲁C12345");
        pickPersonal(auth);
        // A second, blocking login for the same account happens while the screen is open. The
        // upload that follows is answered with the "login expired, please log in again" toast.
        assertNotNull(new LoginModel().reqLogin("13800000000", "e14fcd72fc01736928c70c08a0328de5").toBlocking().first());
        click(auth, R.id.submit);

        awaitToast("登录失效，请重新登录");
    }
}
