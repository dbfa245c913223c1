/*
 * Holds one file's path, name, display size text, byte length and last-modified time, plus a
 * selection flag. Length can only be set through the constructor, while the other fields also have
 * setters.
 */
package com.galtetor.telvomex.model;

import androidx.annotation.NonNull;

public class CleanerFileModel {

    /**
     * Public, so callers can change selection without going through setSelected; every new
     * instance starts unselected.
     */
    public boolean selected = false;
    private String filename, filepath;
    /**
     * Preformatted size text stored separately from length; nothing here keeps the two consistent
     * after setSize.
     */
    private String size;
    private long length;
    private long lastModified;

    /**
     * The path comes before the name in the parameters, the reverse of the field declaration
     * order.
     */
    public CleanerFileModel(String filepath, String filename, String size, long length, long lastModified) {
        this.filepath = filepath;
        this.filename = filename;
        this.size = size;
        this.length = length;
        this.lastModified = lastModified;
    }

    public String getFileName() {
        return filename;
    }

    public String getFilePath() {
        return filepath;
    }

    public long getLastModified() {
        return lastModified;
    }

    public long getLength() {
        return length;
    }

    public String getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFileName(String filename) {
        this.filename = filename;
    }

    public void setFilePath(String filepath) {
        this.filepath = filepath;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every field, including the current selection state.
        return "CleanerFileModel{" +
                "filename='" + filename + '\'' +
                ", filepath='" + filepath + '\'' +
                ", selected=" + selected +
                ", size='" + size + '\'' +
                ", length=" + length +
                ", lastModified=" + lastModified +
                '}';
    }
}
