/*
 * Shows the comments for one item, whose ID arrives in the "fleekid1" extra. A GetDataTask
 * downloads the JSON list from get_message.php, refills five static parallel lists and binds them
 * to a new Custom_fleek_comments adapter. The send button URL-encodes the typed text, starts an
 * UploadData request to send_message.php, clears the field and fetches the list again. The back
 * image in the layout closes the activity.
 */
package com.bravilio;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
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

public class Fleek_CommentsActivity extends Activity implements OnClickListener{

	Custom_fleek_comments adapter;
	ListView fleek_commt_id;
	TextView title;
	ImageView forward,back,send; 
	String fleekid;
	String fleekid1,fleekid2,flek_id;
	String COMMT;
	/**
	 * Copied from Bravilio's static fields when the activity object is created, so later changes
	 * to those fields are not seen here.
	 */
	String userid= Bravilio.user_id;
	String user= Bravilio.user_name;
	EditText commt;
	
	/**
	 * Parallel lists: index i in each one holds a field of the same comment, so they are replaced
	 * together. Being public static, they are shared by every instance of this activity and by any
	 * class that reads them.
	 */
	public static ArrayList<String> username = new ArrayList<String>();	
	public static ArrayList<String> usercomment = new ArrayList<String>();
	public static ArrayList<String> created_on = new ArrayList<String>();
	 public static  ArrayList<String> profile_pic = new  ArrayList<String>();
	 public static  ArrayList<String> user_id = new  ArrayList<String>();
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comments_activity);
		
		ActionBar actionbar=getActionBar();
	    getActionBar().setIcon(R.drawable.ic_back_btn); 
	    actionbar.setDisplayShowCustomEnabled(true);
			actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			View cView = getLayoutInflater().inflate(R.layout.main_actionbar, null);
			actionbar.setCustomView(cView);
			
		     fleek_commt_id 	= (ListView) findViewById(R.id.comment_list);
		     title        		= (TextView)findViewById(R.id.title_txt);
		     back         	    = (ImageView)findViewById(R.id.back);
		     forward         	= (ImageView)findViewById(R.id.forward);
		     send         	    = (ImageView)findViewById(R.id.send);
		     commt         	    = (EditText)findViewById(R.id.commt);
		     
		     title.setVisibility(View.VISIBLE);
			 title.setText("Comments");
			 forward.setVisibility(View.INVISIBLE);		     
			 back.setOnClickListener(this);
			 
			 // With no extras, fleekid1 stays null and both request URLs then contain the text
			 // "null".
			 Bundle b=getIntent().getExtras();
				if(b!=null){	
					fleekid1=b.getString("fleekid1");
					System.out.println("Bravilio.fleek_id"+fleekid1);	
				}
				
				
				// Emptied before the first fetch so that lists left by an earlier instance are not
				// shown while loading.
				username = new ArrayList<String>();	
				usercomment = new ArrayList<String>();
				created_on = new ArrayList<String>();
				profile_pic = new  ArrayList<String>();
				user_id = new  ArrayList<String>();
				// The item ID is sent in the user_id parameter, always for page 1 with refresh=0.
				new GetDataTask().execute(Bravilio.api + "get_message.php?user_id="+fleekid1+"&refresh=0&page=1");
				send.setOnClickListener(new View.OnClickListener() {			
					@Override
					public void onClick(View v){
						
						try {
							// Encoding in UTF-8 keeps spaces, '&' and '=' in the comment from
							// splitting the query string; for example "hi there&x" becomes
							// "hi+there%26x".
							COMMT=URLEncoder.encode(commt.getText().toString(), "UTF-8");
							System.out.println("send"+flek_id);
							UploadData uploadData=new UploadData(Fleek_CommentsActivity.this);
							uploadData.execute(Bravilio.api + "send_message.php?user_id="+Bravilio.user_id+"&fleek_id="+fleekid1+"&comment="+COMMT+"&user_name="+user);
							commt.setText("");
							// The refetch is started right after the upload is started, not from
							// the upload's callback.
							new GetDataTask().execute(Bravilio.api + "get_message.php?user_id="+fleekid1+"&refresh=0&page=1");
							// processFinish ignores output and only shows a toast.
							uploadData.response =new  UploadListener() {				
								@Override
								public void processFinish(String output) {
									Toast.makeText(Fleek_CommentsActivity.this, "Comments...",Toast.LENGTH_LONG).show();								
								}
							};	
							
							
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					
					}
				});  
	}

	@Override
	public void onClick(View v) {
		if (v == back) {
			this.finish();
		}
	}

	/**
	 * Runs a GET on a background thread and returns true only for an HTTP 200 whose body was read
	 * in full. The body is passed to onPostExecute through the data field.
	 */
	private class GetDataTask extends AsyncTask<String, Void, Boolean> {
		
	  ProgressDialog dialog;
	  private String data;
				
		  @Override
		  protected void onPreExecute()
		  {
		    super.onPreExecute();
		    
		    // A non-cancelable dialog blocks input until onPostExecute cancels it; each task
		    // creates its own dialog.
		    dialog = new ProgressDialog(Fleek_CommentsActivity.this);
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
		              // Any status other than 200, or an IOException, ends in false, which shows
		              // the "Unable to fetch" toast.
		              if(status==HttpStatus.SC_OK){
		                  HttpEntity entity = response.getEntity();
		                  InputStream in = entity.getContent();
		                  BufferedReader br = new BufferedReader(new InputStreamReader(in));
		                  StringBuffer sb = new StringBuffer("");
		                  String line="";
		                  // Every line is followed by one platform separator, so a body of "a"
		                  // then "b" becomes "a\nb\n"; JSON parsing is not affected.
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
			 dialog.cancel();
			    
		    if (result== false)
		     Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
		    else
		    {
		    	try {
		    		// Expects {"comment":[{user, comment, created_on, user_id, profile_pic},
		    		// ...]}. If "comment" is missing, the exception comes before the lists are
		    		// replaced, so the previous lists are bound again.
		    		JSONObject f = new JSONObject(data);
		    			JSONArray temp=(JSONArray)f.get("comment");
		  			            
		  		      int dLength=temp.length();
		  		  
		  		    // Replaced rather than appended to, so repeated fetches do not duplicate
		  		    // comments.
		  		    username = new ArrayList<String>();	
		  			usercomment = new ArrayList<String>();
		  			created_on = new ArrayList<String>();
		  			user_id = new  ArrayList<String>();
		  			profile_pic = new  ArrayList<String>();
		  		      
		  		      for(int i=0;i<dLength;i++)
		  		      {
		  		    	  System.out.println("enter");
		  		        // A missing key throws and ends the loop; lists filled before the failing
		  		        // key in that item end up one entry longer than the others.
		  		        JSONObject temp2=temp.getJSONObject(i);
		  		        
		  		        username.add(temp2.getString("user"));
		  		        usercomment.add(temp2.getString("comment"));
		  		        created_on.add(temp2.getString("created_on"));
		  		        user_id.add(temp2.getString("user_id"));
		  		        profile_pic.add(temp2.getString("profile_pic"));
		  		      }		
				  } catch (JSONException e1) {
				
				}
		    	
		    	// A fresh adapter is built after every successful fetch. Its argument order
		    	// (username, user_id, usercomment, created_on, profile_pic) differs from the order
		    	// in which the lists are filled.
		    	adapter=new Custom_fleek_comments(Fleek_CommentsActivity.this,username,user_id,usercomment,created_on,profile_pic);
				fleek_commt_id.setAdapter(adapter);	
				adapter.notifyDataSetChanged();
		    }
		    
		 }
		
		
		}

	}
