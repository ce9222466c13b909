/*
 * A background service whose screen receiver, while the lock_server pref is set, answers screen on
 * and off broadcasts by disabling the system keyguard and opening LockScreeMain. onCreate
 * registers a phone-state receiver and the screen receiver. onDestroy unregisters both, re-enables
 * the keyguard if the static lock is still set, and starts the service again if the pref is still
 * on. keyguardLock is static so that LockScreeMain can re-enable and clear it when it is
 * destroyed.
 */
package com.ixtenia.ncenglish.reminder;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ixtenia.ncenglish.util.PrefsHelper;

public class LockService extends Service {
    private PhoneStateReceiver phoneStateReceiver;
    public static KeyguardManager keyguardManager;
    public static KeyguardManager.KeyguardLock keyguardLock = null;
    BroadcastReceiver screenReceiver = new ScreenStateReceiver(LockService.this);    
    /**
     * Logs the idle, ringing and offhook states by name and returns the raw state; any other value
     * is returned without a log.
     */
    final int readCallState(){
    	TelephonyManager tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
		int state = tm.getCallState();
		switch (state) 
		 { 
		  case TelephonyManager.CALL_STATE_IDLE: 
		   Log.e("callstate", "IDLE"); 
		  break; 
		  case TelephonyManager.CALL_STATE_RINGING: 
		   Log.e("callstate", "RINGING"); 
		  break; 
		  case TelephonyManager.CALL_STATE_OFFHOOK: 
		   Log.e("callstate", "OFFHOOK"); 
		  break; 
		 } 
		return state;
    }
    public void startLockActivity(){         	
    	try {  
    		Intent intent = new Intent(); 
    		// NEW_TASK is needed because the activity is started from a service context.
    		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
    		intent.setClass(LockService.this, LockScreeMain.class);    		
			startActivity(intent);
    	}catch(Exception e) { 
    		
    	}
    }
    
    public void disableSystemKeyguard(){ 
        try {
        	keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            // Each call creates a new lock and overwrites the static field, so a later reenable
            // acts only on the newest lock.
            keyguardLock = keyguardManager.newKeyguardLock("cruies");
            keyguardLock.disableKeyguard(); 
		} catch (Exception e) { 
			
		} 
   }

     public void registerScreenReceiver(){   
    	 try{
	        IntentFilter screenFilter = new IntentFilter();   
	        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
	        screenFilter.addAction(Intent.ACTION_SCREEN_ON);   
	        registerReceiver(screenReceiver, screenFilter);
	        
    	 }
		 catch (Exception e) { 
			
		 }
     }
      
      public void registerPhoneReceiver(){   
          try{
  	      phoneStateReceiver = new PhoneStateReceiver(this);  
  	        IntentFilter phoneFilter = new IntentFilter();   
  	        // The highest priority places this receiver ahead of lower-priority receivers for
  	        // ordered broadcasts.
  	        phoneFilter.setPriority(Integer.MAX_VALUE);
  	        phoneFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);  
  	        phoneFilter.addAction(Intent.ACTION_HEADSET_PLUG);  
  	        phoneFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL); 
  	        
  	        registerReceiver(phoneStateReceiver, phoneFilter);  
          }catch(Exception e){
        	  
          }
     }
      
      public void unregisterPhoneReceiver(){
    	  try{   
    		  if(phoneStateReceiver != null) {  
    	            this.unregisterReceiver(phoneStateReceiver);  
    	        }  
    	  }catch(Exception e){
        	  
          }
      }
      
      @Override
	 public IBinder onBind(Intent intent) {		
		return null;
	 }
	 
    
      @Override
     public void onCreate() {
   	  super.onCreate();
   	  this.registerPhoneReceiver();
   	  this.registerScreenReceiver();
     }
      
   	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {    
   		// START_STICKY asks the system to recreate the service after it is killed.
   		return START_STICKY;
   	}
   	
   	@Override
  	public void onDestroy() {
   		super.onDestroy();
   		try{
		   unregisterPhoneReceiver();
		   this.unregisterReceiver(screenReceiver);
   		}
   		catch(Exception e){
	   	  
   		}
   		// The keyguard is re-enabled only when keyguardLock is still set; the restart check runs
   		// either way.
   		try{
   			if(keyguardLock != null) {
   				keyguardLock.reenableKeyguard();
   			}
   			this.stopForeground(true);  
   		
	     	// The restart depends only on the pref, so turning lock_server off lets the service
	     	// stay stopped.
	     	if(PrefsHelper.getBooleanPref("lock_server", false)){
		    	Intent localIntent = new Intent();
		    	localIntent.setClass(this, LockService.class);
		    	this.startService(localIntent);
	     	}
   		}
   		catch(Exception e){
	   	  
   		}
   	}
}
