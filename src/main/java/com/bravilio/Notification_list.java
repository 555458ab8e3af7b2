/*
 * Activity that loads the current user's notifications from the server and shows them in a list.
 * onCreate sets the layout, finds the list view and calls fetchNotifications. That method makes a
 * FetchData, sets this activity as its response listener and hands it a URL through
 * Bravilio.executeFetchUrl. fetchFinish then parses the returned text, fills four parallel lists
 * and attaches an Adapter_Notification to list1.
 */
package com.bravilio;

import android.app.ActionBar;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Notification_list extends Activity implements FetchListener {
	/**
	 * These four lists are parallel: index i in each belongs to the same notification. fetchFinish
	 * appends to them without clearing, so a second response adds its entries after the first.
	 */
	ArrayList<String> imageList = new ArrayList<String>();
   ArrayList<String> NotificationList = new ArrayList<String>();
   ArrayList<String> usernamelist = new ArrayList<String>();
   ArrayList<String> datetimeList = new ArrayList<String>();
   ListView list_view, list1;
   ImageView my_friends, backbutton, search_img, edit_profile, logout, addfrds;
   ActionBar actionBar;
   EditText search_edittext;
   TextView textView_caption;
   private Adapter_Notification adapter;
   public static String PREFS_NAME = "settings";
   SharedPreferences SP;
   SharedPreferences.Editor editit;
   int page = 1;
   
   ArrayList<String> name_filter = new ArrayList<String>();
   ArrayList<String> user_filter = new ArrayList<String>();
   ArrayList<String> img_filter = new ArrayList<String>();

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.notification);
      list1 = (ListView) findViewById(R.id.listView1);
      System.out.println("inside Notification");

      // fetching the notifications of the current user
      fetchNotifications();

   }

   
   

   private void fetchNotifications() {

      FetchData fetchData = new FetchData(Notification_list.this);
      System.out.println("fetchData" + fetchData);
      // Setting response to this activity is what routes the fetched text back into fetchFinish.
      fetchData.response = Notification_list.this;
      System.out.println("error" + fetchData.response);

      String url = Bravilio.api + "get_notification.php?user_id="+Bravilio.user_id;
      System.out.println("Params link" + url);
      Bravilio.executeFetchUrl(fetchData, url);

   }

   
   @Override
   public void fetchFinish(String output) {
      JSONObject json;
      System.out.println("Output" + output);
     
      JSONArray data;

      try {
         json = new JSONObject(output);
         System.out.println("Response" + json.getString("response").equals("success"));
       
         // Any value other than "success" shows the toast and leaves the list empty. A missing
         // "response" key throws and lands in the catch instead.
         if (json.getString("response").equals("success")) {
         
               data = json.getJSONArray("data");
               System.out.println("Random" + data);

               // Each entry must hold all four keys. A missing one throws mid-loop, leaving
               // earlier entries in the lists but no adapter set.
               for (int i = 0; i < data.length(); i++) {
                  JSONObject c = data.getJSONObject(i);

                  String notification = c.getString("notification");
                  System.out.println("LLL"+notification);
                  
                  String user_name = c.getString("user_name");
                  String imageurl = c.getString("profile_pic");
                  NotificationList.add(notification);
                  System.out.println("BBB"+NotificationList);
                  usernamelist.add(user_name);
                  String datetime = c.getString("sent_on");
                  datetimeList.add(datetime);
                        
                  imageList.add(imageurl);

               }
               
           
               System.out.println("ImageList"+ imageList);
               // The lists are passed as usernames, images, notifications and times, which must
               // match the order of the adapter's constructor parameters.
               adapter = new Adapter_Notification(Notification_list.this, R.layout.inflate_notification, usernamelist,imageList,NotificationList,datetimeList);
               list1.setAdapter(adapter);
            
         } else {
            Toast.makeText(Notification_list.this, "No Notification", Toast.LENGTH_LONG).show();
         }

      } catch (JSONException e) {
         System.out.println("execption:: "+e);
         Bravilio.showMessage(Notification_list.this, "you are not connected to internet");
      }

   }
   
   
  
   @Override
   protected void onDestroy() {
      super.onDestroy();

      
   }
}
