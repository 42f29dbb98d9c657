package com.aldenex.ac.remote.control.air.conditioner;

import android.content.Context;
import android.util.ArrayMap;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Where brand archives are downloaded and unpacked, and the reading of a remote's code file: one
 * KEY=VALUE a line, a value being "frequency,on,off,..." or a number.
 */
public class CodeFileUtil {
    public static String downloadDir;
    public static String extractDir;

    public static void init(Context context) {
        downloadDir = context.getCacheDir() + "/download";
        extractDir = context.getFilesDir() + "/remotes";
    }

    /** The folder a brand's files are unpacked into: its lower-case name, "aux" as "aux_". */
    public static String folderName(String brand) {
        String folder = brand.toLowerCase().trim();
        return folder.equals("aux") ? "aux_" : folder;
    }

    public static ArrayMap<String, String> parseCodes(String path) {
        ArrayMap<String, String> codes = new ArrayMap<>();
        Properties properties = new Properties();
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String key : properties.stringPropertyNames()) {
            codes.put(key, properties.getProperty(key).trim());
        }
        return codes;
    }
}
