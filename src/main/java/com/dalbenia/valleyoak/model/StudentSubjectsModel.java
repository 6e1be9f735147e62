/*
 * Describes one subject decoded by Gson: its master and sub-subject ids and names, plus a list of
 * Subsubjects. Every field has a plain getter and setter.
 */
package com.dalbenia.valleyoak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentSubjectsModel{
	/**
	 * Fields have package access, so classes in this package can read or write them without going
	 * through the accessors.
	 */
	@SerializedName("MasterSubjectID")
	@Expose
	int MasterSubjectID;
	@SerializedName("SubjectName")
	@Expose
	String SubjectName;
	/**
	 * The JSON keys are spelled "SubSuject". The annotation values must match them exactly, or
	 * Gson leaves the field at its default of 0 or null.
	 */
	@SerializedName("SubSujectNameID")
	@Expose
	int SubSujectNameID;
	@SerializedName("SubSujectName")
	@Expose
	String SubSujectName;
	/**
	 * The list is null when the JSON has no "subsubjects" key.
	 */
	@SerializedName("subsubjects")
	@Expose
	List<Subsubjects> subsubjects;
	public void setMasterSubjectID(int MasterSubjectID){
		this.MasterSubjectID=MasterSubjectID;
	}
	public int getMasterSubjectID(){
		return MasterSubjectID;
	}
	public void setSubjectName(String SubjectName){
		this.SubjectName=SubjectName;
	}
	public String getSubjectName(){
		return SubjectName;
	}
	public void setSubSujectNameID(int SubSujectNameID){
		this.SubSujectNameID=SubSujectNameID;
	}
	public int getSubSujectNameID(){
		return SubSujectNameID;
	}
	public void setSubSujectName(String SubSujectName){
		this.SubSujectName=SubSujectName;
	}
	public String getSubSujectName(){
		return SubSujectName;
	}
	public void setSubsubjects(List<Subsubjects> subsubjects){
		this.subsubjects=subsubjects;
	}
	public List<Subsubjects> getSubsubjects(){
		return subsubjects;
	}
}
