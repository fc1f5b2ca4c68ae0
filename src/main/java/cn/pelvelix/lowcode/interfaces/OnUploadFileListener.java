/*
 * Requests a file upload by element id, or a deletion by item id.
 */
package cn.pelvelix.lowcode.interfaces;

public interface OnUploadFileListener {
    void uploadFile(String elementId);
    void deleteFile(String itemId);
}
