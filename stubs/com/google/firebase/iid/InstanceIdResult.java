/*
 * Stand-in for com.google.firebase.iid.InstanceIdResult, not the Firebase SDK: the token FirebaseInstanceId gives.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
