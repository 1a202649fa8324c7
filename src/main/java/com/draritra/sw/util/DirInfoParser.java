package com.draritra.sw.util;

import com.glide.util.StringUtil;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.draritra.sw.dto.CiDtoConstants;
import com.draritra.sw.log.DiscoLog;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A utility class to parse the responses from Windows Dir command.
 */
public class DirInfoParser {
    private static final DiscoLog logger = DiscoLog.getLogger(DirInfoParser.class);

    private String OWNER_NOT_RECOGNIZED = "...";

    private String[] response;

    public DirInfoParser(String responseAsStr) {
        // Splits on "\n" only, so a "\r" from CRLF output stays at the end of each line. Trailing
        // empty lines are dropped by split.
        response = responseAsStr.split("\n");
    }

    /**
     * Return false, if the response is a result of Dir command on a file.
     * @return true, if the response is a result of Dir command on a directory
     */
    public boolean isDirectory(){
        // Trying to find a request response which says 1 file is found.
        // return false in case of such.
        return !(response.length >= 2 &&
                response[response.length-2].contains("1 File(s)") &&
                response[response.length-1].contains("0 Dir(s)"));
    }

    /**
     * Using regex to parse the windows Dir command output, skipping directory entries.
     * @return the relevant information about the files in the folder provided to Dir.
     */
    public List<Map<String, String>> getFilesAttributes() {
        List<Map<String, String>> result = Lists.newArrayList();

        Pattern pDirectory = Pattern.compile("(.*)\\s+(.*)\\s+(.*)\\s+<DIR>\\s+(.*)");
        Pattern pFile = Pattern.compile("(\\W+)\\s+(.*)\\s+(.*)\\s+(\\S+\\\\\\S+|\\.\\.\\.)\\s+(.*)");

        for (String line : response) {

            Matcher mDirectory = pDirectory.matcher(line);
            // Directory entries are skipped, so only files are reported.
            if (!mDirectory.find()) {

                Matcher mFile = pFile.matcher(line);
                if (mFile.find()) {

                    Map<String, String> singleFileResult = Maps.newHashMap();

                    // File size
                    String size = mFile.group(3);
                    // Removes separators from the size, e.g. "1,234" becomes "1234".
                    size = size.replaceAll("\\D", ""); // removing all non digit

                    // File owner
                    String owner = mFile.group(4);
                    if (StringUtil.nil(owner)) {
                        logger.debug("problem parsing owner for " + line);
                    }
                    // A "..." owner is reported as "N\A".
                    if (OWNER_NOT_RECOGNIZED.equals(owner)) {
                        owner = "N\\A";
                        logger.debug("owner not recognized for " + line);
                    }

                    // File path
                    String filename = mFile.group(5);
                    if (StringUtil.nil(filename)) {
                        logger.debug("problem parsing filename for " + line);
                    }

                    singleFileResult.put(CiDtoConstants.TRACKED_FILE_FILE_PATH.getName(), filename.toString());
                    singleFileResult.put(CiDtoConstants.TRACKED_FILE_OWNER.getName(), owner);
                    singleFileResult.put(CiDtoConstants.TRACKED_FILE_SIZE.getName(), size);

                    result.add(singleFileResult);
                }
            }
        }

        return result;
    }
}
