/*
 * Holds one syllabus chapter decoded by Gson: its id, the chapter text and a nested list of
 * topics. Getters and setters read and replace the fields directly.
 */
package com.dalbenia.valleyoak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SyllabusChaptersModelClass {
    @SerializedName("SubjectSyllabusID")
    @Expose
    int syllabusId;
    /**
     * The plural key "Chapters" is read into a single String.
     */
    @SerializedName("Chapters")
    @Expose
    String chapter;
    /**
     * The list is null when the key is absent. The setter stores the given reference rather than a
     * copy.
     */
    @SerializedName("onlineSyllabusTopics")
    @Expose
    ArrayList<SyllabusTopicsModelClass> onlineSyllabusTopics;

    public int getSyllabusId() {
        return syllabusId;
    }

    public void setSyllabusId(int syllabusId) {
        this.syllabusId = syllabusId;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public ArrayList<SyllabusTopicsModelClass> getOnlineSyllabusTopics() {
        return onlineSyllabusTopics;
    }

    public void setOnlineSyllabusTopics(ArrayList<SyllabusTopicsModelClass> onlineSyllabusTopics) {
        this.onlineSyllabusTopics = onlineSyllabusTopics;
    }
}
