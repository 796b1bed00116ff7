/*
 * Reads a text file into memory when it is built and carries its path and text across Android
 * Parcels. readFile joins the lines with "\n", so a trailing newline is dropped, and length
 * reports the character count of that stored text rather than the size on disk. writeToParcel
 * writes the path and then the content, and the Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package com.normevo.jaredrummler.android.processes.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class ProcFile extends File implements Parcelable {

    /**
     * Example: a file holding "a\nb\n" gives "a\nb", and an empty file gives "". Errors from
     * opening or reading propagate to the caller, while an error from close is ignored.
     */
    public static String readFile(String pathname) throws IOException {

        BufferedReader reader = null;
        try {
            StringBuilder fileData = new StringBuilder();
            reader = new BufferedReader(new FileReader(pathname));
            String line = reader.readLine();
            // The separator starts empty, so no newline comes before the first line and each later
            // line is preceded by exactly one.
            String separator = "";
            while (line != null) {
                fileData.append(separator);
                fileData.append(line);
                separator = "\n";
                line = reader.readLine();
            }
            return fileData.toString();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

    public final String content;

    public ProcFile(String pathname) throws IOException {
        super(pathname);
        this.content = readFile(pathname);
    }

    public ProcFile(Parcel in) {
        super(in.readString());
        this.content = in.readString();
    }

    @Override
    public long length() {
        return content.length();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(getAbsolutePath());
        out.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProcFile> CREATOR = new Creator<ProcFile>() {
        @Override
        public ProcFile createFromParcel(Parcel in) {
            return new ProcFile(in);
        }

        @Override
        public ProcFile[] newArray(int size) {
            return new ProcFile[size];
        }
    };
}
