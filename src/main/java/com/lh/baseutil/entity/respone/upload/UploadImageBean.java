package com.lh.baseutil.entity.respone.upload;

/**
 * Reply of an image upload: where the file is stored.
 */
public class UploadImageBean {
    private String file_url;

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
