/*
 * Wraps a timetable response. It holds the class teacher's name and a flat list of period entries,
 * both decoded by Gson.
 */
package com.dalbenia.valleyoak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TimeTableDataModel {

    @SerializedName("ClassTeacherName")
    @Expose
    private String classTeacherName;
    /**
     * The list is null when "data" is missing; the explicit initialiser matches the default.
     * getData returns this same list.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<TimeTableModelClass> data = null;

    public String getClassTeacherName() {
        return classTeacherName;
    }

    public void setClassTeacherName(String classTeacherName) {
        this.classTeacherName = classTeacherName;
    }

    public ArrayList<TimeTableModelClass> getData() {
        return data;
    }

    public void setData(ArrayList<TimeTableModelClass> data) {
        this.data = data;
    }
}
