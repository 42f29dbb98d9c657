package com.aldenex.ac.remote.control.air.conditioner;

import com.aldenex.ac.remote.control.air.conditioner.ui.TestActivity;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;

/**
 * A brand's load, in two steps: the unpack step (folder, next) unpacks a downloaded archive into
 * the brand's folder and tells next; the page step (delivered, activity, brand) shows the first
 * remote on the test page, or the retry state when the load failed.
 */
public class LoadCallback {
    public boolean delivered;
    public TestActivity activity;
    public String brand;
    public File folder;
    public LoadCallback next;

    public LoadCallback(boolean delivered, TestActivity activity, String brand) {
        this.delivered = delivered;
        this.activity = activity;
        this.brand = brand;
    }

    public LoadCallback(File folder, LoadCallback next) {
        this.folder = folder;
        this.next = next;
    }

    /** Unpack step: the archive is on disk. */
    public void onDownloaded(File archive) {
        try (SevenZFile sevenZ = SevenZFile.builder().setFile(archive).get()) {
            folder.mkdirs();
            SevenZArchiveEntry entry;
            while ((entry = sevenZ.getNextEntry()) != null) {
                if (entry.isDirectory()) continue;
                try (OutputStream out = new FileOutputStream(new File(folder, new File(entry.getName()).getName()))) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = sevenZ.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            onFailed();
            return;
        }
        archive.delete();
        next.onLoaded();
    }

    public void onLoaded() {
        if (next != null) {
            next.onLoaded();
        } else {
            activity.runOnUiThread(new CallbackRunnable(this, 0));
        }
    }

    public void onFailed() {
        if (next != null) {
            next.onFailed();
        } else {
            activity.runOnUiThread(new CallbackRunnable(this, 1));
        }
    }

    /** Page step, on the UI thread: the brand's remotes from page 1. */
    public void showLoaded() {
        if (delivered || activity.isFinishing()) return;
        delivered = true;
        activity.pageFiles = BrandFileFinder.findFiles(CodeFileUtil.folderName(brand));
        Collections.sort(activity.pageFiles, new ListComparator());
        activity.showLoadState(false, false);
        activity.loadRemoteCodes(0);
        activity.showWindSpeed(0);
        activity.setupTouchListeners();
    }

    /** Page step, on the UI thread: the retry state. */
    public void showFailed() {
        if (!activity.isFinishing()) {
            activity.showLoadState(true, true);
        }
    }
}
