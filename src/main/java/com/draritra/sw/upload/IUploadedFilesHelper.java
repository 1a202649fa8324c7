package com.draritra.sw.upload;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.dto.UploadedFileDTO;

import java.util.Collection;

/**
 * helper interface that helps finding the location of uploaded file that in the admin upload module
 */
public interface IUploadedFilesHelper {

    /**
     * Relative path with no leading separator, written with forward slashes.
     */
    String LOCAL_DIRECTORY = "work/uploaded_files";

    void loadFiles();

    Collection<UploadedFileDTO> getFiles();

    UploadedFileDTO getFileByLogicalName(String name);

    String getFileName(ExecutionContext context, String logicalName);
}
