// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.zip.model.ZipArchive: a zip file's end record and central
// directory as the plugin framework's zip reader finds them (the aligner's align.model.ZipArchive is this class).
package com.bytedance.pangle.util.zip.model;

import com.bytedance.pangle.util.zip.archive.ZipFieldWriter;

import java.io.File;

public class ZipArchive {
    private final File file;
    private final ZipFieldWriter fieldWriter = new ZipFieldWriter();
    private ZipEndRecord endRecord;
    private ZipCentralDirectory centralDirectory;

    public ZipArchive(String path) { this.file = new File(path); }

    public File getFile() { return file; }
    public ZipFieldWriter getFieldWriter() { return fieldWriter; }
    public ZipEndRecord getEndRecord() { return endRecord; }
    public void setEndRecord(ZipEndRecord endRecord) { this.endRecord = endRecord; }
    public ZipCentralDirectory getCentralDirectory() { return centralDirectory; }
    public void setCentralDirectory(ZipCentralDirectory centralDirectory) { this.centralDirectory = centralDirectory; }
}
