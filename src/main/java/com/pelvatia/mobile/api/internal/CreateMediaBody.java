/*
 * Request body that describes a media file before it is uploaded. Its two constructors cover two
 * cases: one sets the document and logo flags, the other sets the byte size.
 */
package com.pelvatia.mobile.api.internal;

class CreateMediaBody {
    public String mimeType;
    public String filename;

    /**
     * Boxed types let a field stay null when its constructor does not set it.
     */
    public Integer fileSizeInBytes;
    public Boolean isDocument;
    public Boolean isLogo;

    /**
     * fileSizeInBytes stays null here.
     */
    public CreateMediaBody(String mimeType, String filename,
                           boolean isDocument, boolean isLogo) {
        this.mimeType = mimeType;
        this.filename = filename;
        this.isDocument = isDocument;
        this.isLogo = isLogo;
    }

    /**
     * isDocument and isLogo stay null here.
     */
    public CreateMediaBody(String mimeType, String filename,
                           int fileSizeInBytes) {
        this.mimeType = mimeType;
        this.filename = filename;
        this.fileSizeInBytes = fileSizeInBytes;
    }
}
