/*
 * Lists who liked one item, using the "flek_id" extra as the item ID. A GetDataTask downloads
 * get_all_likes.php, refills five static parallel lists from the "like" array and binds them to a
 * new Custom_fleek_likes adapter. The back image in the layout closes the activity, and the
 * forward image is hidden.
 */
package com.bravilio;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fleek_likeActivity extends Activity implements OnClickListener{

	Custom_fleek_likes adapter;
	ListView fleek_commt_id;
	TextView title;
	ImageView forward,back; 
	String fleekid;
	String flek_id;
	
	/**
	 * Parallel lists: index i in each one belongs to the same like. Being public static, they are
	 * shared by every instance and are readable from other classes.
	 */
	public static ArrayList<String> user = new ArrayList<String>();	
	public static ArrayList<String> datetime = new ArrayList<String>();
	public static ArrayList<String> full_name = new ArrayList<String>();
	 public static  ArrayList<String> profile_pic = new  ArrayList<String>();
	 public static  ArrayList<String> user_id = new  ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fleek_comment_activity);
		
		ActionBar actionbar=getActionBar();
	    getActionBar().setIcon(R.drawable.ic_back_btn); 
	    actionbar.setDisplayShowCustomEnabled(true);
			actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			View cView = getLayoutInflater().inflate(R.layout.main_actionbar, null);
			actionbar.setCustomView(cView);
			
		     fleek_commt_id 	= (ListView) findViewById(R.id.fleek_commt_id);
		     title        = (TextView)findViewById(R.id.title_txt);
		     back          = (ImageView)findViewById(R.id.back);	     
		     forward         = (ImageView)findViewById(R.id.forward);
		     title.setVisibility(View.VISIBLE);
			 title.setText("Fleeks");
			 forward.setVisibility(View.INVISIBLE);
			 
			 back.setOnClickListener(this);
			 
			 // Two extras are read, but only flek_id goes into the request; without it the URL
			 // contains the text "null".
			 Bundle b=getIntent().getExtras();
				if(b!=null){	
									
					fleekid=b.getString("fleek_id");
					System.out.println("fleek_id on comment"+fleekid);
					flek_id=b.getString("flek_id");
					System.out.println("flek_id"+flek_id);
				}
				System.out.println("Bravilio.fleek_id"+Bravilio.fleek_id);
				
				// Emptied before the fetch so that an earlier instance's likes are not left in the
				// shared lists.
				user = new ArrayList<String>();	
				datetime = new ArrayList<String>();
				full_name = new ArrayList<String>();
				profile_pic = new  ArrayList<String>();
				user_id = new  ArrayList<String>();
				// Always asks for page 1 with refresh=1.
				new GetDataTask().execute(Bravilio.api + "get_all_likes.php?fleek_id="+flek_id+"&refresh=1&page=1");
	}

	@Override
	public void onClick(View v) {
		if (v == back) {
			this.finish();
		}
	}

	/**
	 * Runs a GET in the background and returns true only for HTTP 200 with the body read into
	 * data. Any other status, or an IOException, gives false.
	 */
	private class GetDataTask extends AsyncTask<String, Void, Boolean> {
		
	  ProgressDialog dialog;
	  private String data;
				
		  @Override
		  protected void onPreExecute()
		  {
		    super.onPreExecute();
		    
		    // Non-cancelable, so the screen stays blocked until onPostExecute cancels it.
		    dialog = new ProgressDialog(Fleek_likeActivity.this);
		    dialog.setCancelable(false);
		    dialog.setCanceledOnTouchOutside(false);
		    dialog.show();
		  }
		  @Override
		  protected Boolean doInBackground(String... urls)
		  {
			  try{
		              HttpGet httpget = new HttpGet(urls[0]);
		              HttpClient httpclient = new DefaultHttpClient();
		              HttpResponse response = httpclient.execute(httpget);          
		              int status=response.getStatusLine().getStatusCode();
		              System.out.println("status value"+status);
		              if(status==HttpStatus.SC_OK){
		                  HttpEntity entity = response.getEntity();
		                  InputStream in = entity.getContent();
		                  BufferedReader br = new BufferedReader(new InputStreamReader(in));
		                  StringBuffer sb = new StringBuffer("");
		                  String line="";
		                  String NL = System.getProperty("line.separator");
		                  while ((line = br.readLine()) != null) {
		                      sb.append(line+NL);
		                  }
		                  in.close();               
		                  data= sb.toString();
		                  System.out.println("data---"+data);
		                  return true;
		              }
		          }catch(IOException e){
		              e.printStackTrace();
		          }
		    return false;
		  }

		 @Override
		  protected void onPostExecute(Boolean result)
		  {
			 // Cleared before the result is checked, so after a failed fetch the static lists are
			 // empty while the ListView keeps its earlier adapter.
			 user = new ArrayList<String>();	
			 datetime = new ArrayList<String>();
			 full_name = new ArrayList<String>();
			 profile_pic = new  ArrayList<String>();
			 user_id = new  ArrayList<String>();
			 dialog.cancel();
			    
		    if (result== false)
		     Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
		    else
		    {
		    	try {
		    		JSONObject f = new JSONObject(data);	  			      
		  			// Expects {"like":[{user, profile_pic, datetime, full_name, user_id}, ...]}. A
		  			// missing key ends the loop, and lists filled before that key in the same item
		  			// keep one extra entry.
		  			JSONArray temp=(JSONArray)f.get("like");
		  			            
		  		      int dLength=temp.length();  		  		   
		  		      for(int i=0;i<dLength;i++)
		  		      {
		  		    	  System.out.println("enter");
		  		        JSONObject temp2=temp.getJSONObject(i);        
		  		        user.add(temp2.getString("user"));
		  		      profile_pic.add(temp2.getString("profile_pic"));
		  		        datetime.add(temp2.getString("datetime"));
		  		        full_name.add(temp2.getString("full_name"));
		  		        user_id.add(temp2.getString("user_id"));
		  		      }		
				  } catch (JSONException e1) {
				
				}
		    	
		    	// The adapter receives user, datetime, full_name, profile_pic, user_id, an order
		    	// that differs from the order in which the lists are filled. A new adapter is set
		    	// each time, so no notifyDataSetChanged call is needed.
		    	adapter=new Custom_fleek_likes(Fleek_likeActivity.this,user,datetime,full_name,profile_pic,user_id);
				fleek_commt_id.setAdapter(adapter);
		    }
		    
		 }
		
		
		}

	}
