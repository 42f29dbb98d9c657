package com.aldenex.ac.remote.control.air.conditioner;

import java.io.File;
import java.util.ArrayList;

/** Lists the code files unpacked for a brand folder: one candidate remote each. */
public class BrandFileFinder {
    public static ArrayList<String> findFiles(String folder) {
        ArrayList<String> files = new ArrayList<>();
        File[] list = new File(CodeFileUtil.extractDir, folder).listFiles();
        if (list != null) {
            for (File file : list) {
                if (file.isFile()) files.add(file.getAbsolutePath());
            }
        }
        return files;
    }
}
