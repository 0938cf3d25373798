/*
 * Collects certification photos from the gallery and uploads them. Each image view maps to a slot.
 * Its pick uses request code 20 plus its index, and the picked content is copied into a cache file
 * whose path is stored in paths. Submit checks that every slot has a file, then uploads each one
 * with its slot number through the presenter. The presenter's success and failure callbacks open
 * the host Authentication's dialogs. Subclasses change the layout, certified type and slots, and
 * the number of slots limits which images are accepted and uploaded.
 */
package com.lanlatro.epark.trinity.home.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.R;
import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.trinity.home.interfaces.AuthenticationContract;
import com.lanlatro.epark.trinity.home.model.AuthenticationModel;
import com.lanlatro.epark.trinity.home.presenter.AuthenticationPresenter;
import com.lanlatro.epark.trinity.home.ui.activity.Authentication;
import com.synedex.ecarnetwork.http.exception.UserException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Personal certification: ID card front and back and the driving licence, picked from the
 * gallery; submit uploads them, and the presenter then submits the certification.
 */
public class SubmitPersonalImageFragment extends BasisFragment<AuthenticationPresenter> implements AuthenticationContract.IViewSub {
    /**
     * Base request code; image indexes 0 to 2 give codes 20 to 22.
     */
    private static final int REQUEST_PICK = 20;
    ImageView image1;
    ImageView image2;
    ImageView image3;
    TextView submit;
    TextView carnum;
    private BindCarInfo info;
    /**
     * Cache file paths by image index. A null entry means that image has not been picked.
     */
    private final String[] paths = new String[3];

    @Override
    public int getLayoutId() {
        return R.layout.fragment_submit_personal_image;
    }

    /**
     * certifiedtype of the submission.
     */
    protected String getCertifiedType() {
        return "1";
    }

    /**
     * The presenter's photo slot of image1, image2, image3 (1/2 ID card, 3 business licence, 4
     * driving licence).
     */
    protected int[] getSlots() {
        return new int[]{1, 2, 4};
    }

    @Override
    public void initPresenter() {
        mPresenter = new AuthenticationPresenter(mContext, this, new AuthenticationModel());
    }

    @Override
    protected void initData() {
        // The arguments must carry the car info under "info", because initView and the uploads use
        // it.
        info = (BindCarInfo) getArguments().getSerializable("info");
    }

    @Override
    public void initView(View root) {
        carnum.setText(info.getCarnumber());
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image1:
                pick(0);
                break;
            case R.id.image2:
                pick(1);
                break;
            case R.id.image3:
                pick(2);
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    /**
     * Authentication hands the result to the visible fragment, so the activity starts the picker.
     */
    private void pick(int index) {
        // The code 20 + index lets onActivityResult know which image was picked.
        getActivity().startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK + index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This undoes the offset, so code 21 gives index 1. Codes below 20 become negative and are
        // rejected.
        int index = requestCode - REQUEST_PICK;
        // Indexes past the subclass's slot count are ignored, so with two slots a result for index
        // 2 is dropped.
        if (resultCode != Activity.RESULT_OK || data == null || index < 0 || index >= getSlots().length) {
            return;
        }
        // The name joins the type and the index, for example "1_0.jpg", so picking the same image
        // again overwrites the earlier copy.
        File file = new File(mContext.getCacheDir(), getCertifiedType() + "_" + index + ".jpg");
        try (InputStream in = mContext.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // The content is copied in 8 KB chunks until read returns no more bytes. Both streams
            // are closed by the try block.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            showMsg("图片读取失败");
            return;
        }
        // The path is stored only after a full copy. A failed read leaves the earlier path, if
        // any, in place.
        paths[index] = file.getPath();
        ImageView[] images = {image1, image2, image3};
        images[index].setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }

    private void submit() {
        int[] slots = getSlots();
        // Only the first slots.length entries are checked, so an unused image3 does not block a
        // two-slot submission.
        for (int i = 0; i < slots.length; i++) {
            if (paths[i] == null) {
                showMsg("请上传全部证件照片");
                return;
            }
        }
        try {
            // Each path is uploaded with the slot at the same position. A UserException stops the
            // remaining uploads.
            for (int i = 0; i < slots.length; i++) {
                mPresenter.uploadPic(paths[i], info, getCertifiedType(), slots[i]);
            }
        } catch (UserException e) {
            // the presenter has shown "文件不存在"
        }
    }

    @Override
    public void onAuthenticationSuccess() {
        ((Authentication) getActivity()).showZBOKPromptDialog();
    }

    @Override
    public void onAuthenticationFail() {
        ((Authentication) getActivity()).showZBFailPromptDialog();
    }
}
