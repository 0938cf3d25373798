package com.lanlatro.epark.util.down;

import android.app.Activity;

import com.lanlatro.epark.invoice.ui.activity.ElectronicInvoiceDetailActivity;
import com.lanlatro.epark.publics.interfaces.IView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;

/**
 * An invoice's PDF, kept in the app's external files as invoice_<id>.pdf.
 */
public class DownPdfManager {
    private final String id;
    private final String url;

    public DownPdfManager(String id, String url) {
        this.id = id;
        this.url = url;
    }

    /**
     * The PDF's file. When it is not there yet it is downloaded in the background (with the
     * view's loading shown) and its path, or "" on failure, is posted on RX_PDF_DOWNED.
     */
    public File startDownFile(Activity activity, IView view) {
        final File file = new File(activity.getExternalFilesDir(null), "invoice_" + id + ".pdf");
        if (file.exists()) {
            return file;
        }
        view.showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().post(ElectronicInvoiceDetailActivity.RX_PDF_DOWNED, download(file) ? file.getPath() : "");
            }
        }).start();
        return file;
    }

    private boolean download(File file) {
        File part = new File(file.getPath() + ".part");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(part)) {
                out.write(response.body().bytes());
            }
            return part.renameTo(file);
        } catch (IOException e) {
            part.delete();
            return false;
        }
    }
}
