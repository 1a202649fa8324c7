package com.draritra.sw.util;

import com.glide.util.StringUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class FileUtil {
    public static boolean isDirectoryPath (String osFamily, String dirPath) {
        if (StringUtil.nil(dirPath))
            return false;
        // Case 1: Windows C:\directory or UNC \\serverShare
        if (osFamily.toLowerCase().equals("windows")) {
            // Converting escapes to the correct syntax to recognize a UNC directory
            dirPath = normalizeWindowsFilePath(dirPath);

            // Identify UNC directory with \\*   or regular C:\dir driver "C:\"
            if(dirPath.matches("\\\\\\\\.*") || dirPath.matches("^([a-zA-Z]:\\\\).*"))
                return true;
        }
        // Case 2:  Linux/Unix/OSX /mydir
        if (osFamily.toLowerCase().equals("unix")) {
            if(dirPath.matches("/.*"))
                return true;
        }
        return false;
    }


    public static String normalizeWindowsFilePath (String path) {
        if (path == null)
            return null;
        path = path.replace("//", "/");
        path = path.replace("/", "\\");
        path = path.replace("\\\\", "\\");
        path = path.replace("\"", "");
        if (path.startsWith("\\") && !path.startsWith("\\\\"))
            path = "\\" + path;
        return path;
    }


    public static String addLastSlashIfNeeded(String filename) {
        // When you sent just C: to java forexample it tries to access a current
        // working directory under C:
        // so when receiving a sinle letter drive, we need to POSTFIX it with \
        // to be well formatted.
        if(filename.length()==2 && filename.charAt(1)==':')
            filename = filename+"\\";
        return filename;
    }

    public static String readTextFile(String fullPathFilename) throws IOException {
        return new String(Files.readAllBytes(Paths.get(fullPathFilename)));
    }

    public static void writeTextFile (String fullPathFilename, String fileContent) throws IOException {
        Files.write(Paths.get(fullPathFilename), fileContent.getBytes());
    }

    public static List<String> readTextFileLines(String fullPathFilename) throws IOException {
        return Files.readAllLines(Paths.get(fullPathFilename));
    }
}
