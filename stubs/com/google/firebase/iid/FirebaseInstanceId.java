/*
 * Stand-in for Firebase Instance ID (com.google.firebase.iid), not the Firebase SDK: there is no push service here.
 * getInstanceId gives this install a stable token, a random UUID made on first use and kept in the app's
 * SharedPreferences, as an already finished Task. Like the SDK, which reads the app from its own start-up
 * provider, it takes no Context: it reads the running Application from the framework.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            SharedPreferences prefs = app.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
            String token = prefs.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                prefs.edit().putString("token", token).commit();
            }
            final String result = token;
            return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
                @Override
                public String getToken() {
                    return result;
                }
            });
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
