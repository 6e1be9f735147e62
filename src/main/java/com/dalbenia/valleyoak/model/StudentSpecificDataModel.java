/*
 * Groups the per-student settings that Gson decodes from one JSON object. These are the menus
 * marked unassigned, the notification channels to subscribe to and to unsubscribe from, and a
 * currency string. Each one is exposed through a getter.
 */
package com.dalbenia.valleyoak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentSpecificDataModel {

    /**
     * The field is read from the "UnAssignMenus" key and stays null if that key is absent.
     */
    @SerializedName("UnAssignMenus")
    @Expose
    private ArrayList<StudentInActiveMenusModel> inActiveMenus;
    @SerializedName("Channels_Subscribe")
    @Expose
    private ArrayList<NotificationChannelModel> subscribeChannels;
    @SerializedName("Channels_UnSubscribe")
    @Expose
    private ArrayList<NotificationChannelModel> unsubscribeChannels;
    @SerializedName("Currency")
    @Expose
    private String currency;

    /**
     * Returns the held ArrayList itself, so edits made through it change this object.
     */
    public ArrayList<StudentInActiveMenusModel> getInActiveMenus() {
        return inActiveMenus;
    }

    public ArrayList<NotificationChannelModel> getSubscribeChannels() {
        return subscribeChannels;
    }

    public ArrayList<NotificationChannelModel> getUnsubscribeChannels() {
        return unsubscribeChannels;
    }

    public String getCurrency() {
        return currency;
    }
}
