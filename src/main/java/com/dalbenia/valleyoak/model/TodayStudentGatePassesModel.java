/*
 * Holds the gate passes from one JSON response: a list of pre-approved passes and a list of
 * pickups. Each list is decoded by Gson and returned through a getter.
 */
package com.dalbenia.valleyoak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TodayStudentGatePassesModel {

    @SerializedName("PreApprovedGatePasses")
    @Expose
    private ArrayList<StudentGatePassModel> preApprovedGatePasses;
    /**
     * Both lists stay null when their keys are absent. The getters return the held lists, not
     * copies.
     */
    @SerializedName("TodayPickups")
    @Expose
    private ArrayList<PickupGatePassModel> todayPickups;

    public ArrayList<PickupGatePassModel> getTodayPickups() {
        return todayPickups;
    }

    public ArrayList<StudentGatePassModel> getPreApprovedGatePasses() {
        return preApprovedGatePasses;
    }
}
