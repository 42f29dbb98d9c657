/*
 * Streams a successful response body to dir/fileName and passes the file to the next load step. A
 * network failure, a non-success status or a write error each go to onFailed instead.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Writes a downloaded archive into the download folder, then hands it to the unpack step. */
public final class DownloadCallback implements Callback {
    public final LoadCallback next;
    public final String dir;
    public final String fileName;

    public DownloadCallback(LoadCallback next, String dir, String fileName) {
        this.next = next;
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        next.onFailed();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // try-with-resources closes the response on every path, which releases its connection.
        try (Response r = response) {
            if (!r.isSuccessful()) {
                next.onFailed();
                return;
            }
            File file = new File(dir, fileName);
            // Creates the folder first, since FileOutputStream does not create parent directories.
            file.getParentFile().mkdirs();
            try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the copy.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            next.onDownloaded(file);
        } catch (IOException e) {
            next.onFailed();
        }
    }
}
