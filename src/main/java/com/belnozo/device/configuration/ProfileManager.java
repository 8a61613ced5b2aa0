/*
 * Exposes profile operations (rule edits, creating, deleting, loading, unloading and listing
 * profiles) through an object whose constructor keeps no state. As written, every int-returning
 * method returns 0 and each getter returns null, whatever the arguments.
 */
package com.belnozo.device.configuration;

import android.content.Context;

import com.belnozo.device.PersistenceType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ProfileManager {

	public ProfileManager(Context mContext) {
	}
	
    public int addProfileRule(StringBuffer buffer, String profileName, String ruleName, ArrayList<String> values) {
    	return 0;
    }
    
    public int createProfile(String profileName, File profile, PersistenceType onStorage) {
    	return 0;
    }
    public int createProfile(String profileName, HashMap<Integer, String> title, String text, PersistenceType persistenceType) {
    	return 0;
    }
    public int deleteProfile(String profileName) {
    	return 0;
    }
    public String getLoadedProfile() {
    	return null;
    }
    public ArrayList<ProfileRuleType> getProfileRulesList() {
    	return null;
    }
    public ArrayList<ProfileType> getProfilesList() {
    	return null;
    }
    public int loadProfile(String profileName) {
    	return 0;
    }
	public int removeProfileRule(String ruleName) {
		return 0;
	}
    public int unloadProfile() {
    	return 0;
    }
}
