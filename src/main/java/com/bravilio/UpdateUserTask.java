/*
 * Sends either a profile update or a shared post to the server as one multipart POST, with an
 * optional image file, and reports the raw reply. Each constructor fills only the fields its own
 * path uses and sets from. doInBackground picks set_fleek.php when from equals "Share" and
 * update_profile.php otherwise. onPreExecute shows a progress dialog, which onPostExecute
 * dismisses before handing the reply text to uploadListener, so uploadListener must be assigned
 * before the task runs.
 */
package com.bravilio;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class UpdateUserTask extends BasicTask 
{
	private ProgressDialog progressDialog = null;
	
	private String userid;
	private double latitude;
	private double longitude;
	private String img_sour;
	private String video;
	private String type;
	
	public UploadListener uploadListener;
	HttpPost httpPost;
	
	File picturePath;
	FileBody bodys;
	
	String resp="";
	
	Context context;
	
	String from;
	
	/**
	 * Profile fields read only by the non-Share branch; the Share constructor leaves them null.
	 */
	private String user_id,username,fullname,bio,web,phone,email;
	
	public UpdateUserTask(String user_id,String email,String user_name,String full_name,String bio_info,
			String website,String phone,String picture,String from,EditprofileActivity context) 
	{
		this.user_id = user_id;
		this.email = email;
		this.username = user_name;
		this.fullname = full_name;
		this.bio = bio_info;
		this.web  = website;
		this.phone = phone;
		this.img_sour = picture;
		this.context = context;
		this.from = from;
	}
	
	/**
	 * Leaves the profile fields null, so this constructor pairs with from set to "Share".
	 */
	public UpdateUserTask(String userid, String img_sour, double latitude,
			double longitude, String type, String from,ShareActivity context) {
		this.userid = userid;
		this.latitude = latitude;
		this.longitude = longitude;
		this.img_sour = img_sour;
		this.context = context;
		this.type = type;
		this.from = from;
	}

	// Encodes a query parameter value; null becomes the text "null" as in plain concatenation
	private static String encode(String value) throws UnsupportedEncodingException
	{
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}

	@Override
	protected void onPreExecute() 
	{
		super.onPreExecute();
		progressDialog = new ProgressDialog(context);
		progressDialog.show();
		progressDialog.setCancelable(true);	
	}

	@Override
	protected Object doInBackground(String... params) 
	{
		Object retVal = null;
		try 
		{
                HttpClient httpClient = new DefaultHttpClient();
                HttpContext localContext = new BasicHttpContext();
                
                // TextUtils.equals accepts a null from, which then takes the profile branch.
                if(TextUtils.equals(from, "Share"))
                {
                	// Latitude and longitude go in through Double's string form without encoding,
                	// so 12.5 becomes "12.5"; tagged_user is always the fixed list 1,2,3.
                	httpPost = new HttpPost(Bravilio.api + "set_fleek.php?type="+encode(type)+"&user_id="+encode(userid)+"&latitude="+latitude+"&longitude="+longitude+"&tagged_user=1,2,3" );
                	System.out.println("urls http://203.0.113.10/~user/flikr/api/set_fleek.php?type="+encode(type)+"&user_id="+encode(userid)+"&latitude="+latitude+"&longitude="+longitude+"&tagged_user=1,2,3");
                }
                
                else
                {
                	httpPost=new HttpPost(Bravilio.api + "update_profile.php?email="+encode(email)+"&user_name="+encode(username)+"&full_name="+encode(fullname)+"&phone="+encode(phone)+"&user_id="+encode(user_id)+"&website="+encode(web)+"&bioinfer="+encode(bio));
                	System.out.println("urls update_profile.php?user_id="+encode(user_id));
                }
                
                // The fields travel in the query string, so the body holds at most the single
                // "file" part and is sent empty when there is no image path.
                MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
                
                // A null or empty path skips the file part.
                if(!TextUtils.isEmpty(img_sour))
                {
                    FileBody fileBody = new FileBody(new File(img_sour));
                    System.out.println("img_sour"+img_sour);
                    System.out.println("body"+fileBody);
                    entity.addPart("file", fileBody);

                }
               
                httpPost.setEntity(entity);
                HttpResponse response = httpClient.execute(httpPost, localContext);
                HttpEntity resEntity = response.getEntity();
                // resp keeps the reply text even when it lacks "success", so the listener still
                // receives it.
                resp = EntityUtils.toString(resEntity);
                
                // retVal becomes true only when the reply contains "success" anywhere in it;
                // otherwise it stays null, never false.
                if(!TextUtils.isEmpty(resp))
                {
                	if(resp.contains("success"))
                	{
                		retVal = true;
                	}
                }
                
        } 
        catch(Exception e) 
        {
             // Any failure, such as an unreadable file or a network error, is only printed, which
             // leaves retVal null and resp at its last value.
             System.out.println("error response:" + e);
        }

		return retVal;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		// The dialog is cancelable, so it may already be closed by the time this runs.
		if(progressDialog.isShowing()) 
		{
			progressDialog.dismiss();
		}
		
		// Passes resp rather than result, so listeners must judge success from the text
		// themselves.
		uploadListener.processFinish(resp);
	}

}
