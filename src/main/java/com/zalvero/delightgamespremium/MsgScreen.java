/*
 * Shows a single message screen with a title, description and drawable. The text comes straight
 * from the intent extras "strTitle", "strDesc" and "strArt" when "strTitle" is present. Otherwise
 * it comes from the element named by the "strID" extra in the asset msgs.xml: openXMLMsg parses
 * that file into msgs_doc, and ParseMsgXML walks it into msg_title, msg_desc and msg_art. On the
 * strID path the screen also stores "show_" + strID as false. The closing buttons write a response
 * into "onResumeResponse" before finishing.
 */
package com.zalvero.delightgamespremium;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class MsgScreen extends Activity{
	public static final String PREFS_NAME = "MyPrefsFile";
	SharedPreferences settings;
	Document msgs_doc;
	/**
	 * Response stored by endActivity; goToSeries writes its own value instead.
	 */
	String result = "info";
	String strID = "none";
	String msg_title = "";
	String msg_desc = "";
	/**
	 * Drawable resource name, resolved with getIdentifier in onCreate.
	 */
	String msg_art = "";
	final String MSGS_XML_FILE_NAME = "msgs.xml";
	MediaPlayer mp_sound_effect;
	
	/**
	 * Plays one sound unless "bVolumeOn" is false. It releases any previous player first, falls
	 * back to the click sound for unknown events, and releases each player when it completes.
	 */
	private void StartSoundEffect(String gameEvent) {
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
    	boolean bVolumeOn = settings.getBoolean("bVolumeOn", true);
    	if (bVolumeOn == false) {
    		return;
    	}
    	
    	if (mp_sound_effect != null) {
    		mp_sound_effect.release();
    		mp_sound_effect = null;
    	}
		
    	if (gameEvent.equalsIgnoreCase("button")) {
    		mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound); 
		} else if (gameEvent.equalsIgnoreCase("achievement_small")) {
			mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_small);
		} else if (gameEvent.equalsIgnoreCase("achievement_large")) {
			mp_sound_effect = MediaPlayer.create(this, R.raw.achievement_large);
		} else if (gameEvent.equalsIgnoreCase("coins")) {
  			mp_sound_effect = MediaPlayer.create(this, R.raw.coins);
  		} else {
			mp_sound_effect = MediaPlayer.create(this, R.raw.click_sound);
		}
    	
        mp_sound_effect.start();
        mp_sound_effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        	 public void onCompletion(MediaPlayer mediaPlayer) {
        		 mediaPlayer.release();
        	 }
          });
	}
	
	/**
	 * Parses the whole asset again on each call. On a parse or read error the stack trace is
	 * printed and msgs_doc keeps its earlier value, which is null if nothing was ever parsed.
	 */
	private void openXMLMsg() {
        try {
	        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	        dbf.setValidating(false);
	        DocumentBuilder db = dbf.newDocumentBuilder();
	        InputStream is = getApplicationContext().getAssets().open(MSGS_XML_FILE_NAME);
	        
	        InputSource isrc = new InputSource(is);
	        msgs_doc = db.parse(isrc);
	    } catch (SAXException e) {
	         e.printStackTrace();
	    } catch (IOException e) {
	    	e.printStackTrace();
	    } catch (ParserConfigurationException e) {
	         e.printStackTrace();
	    } 
    }
	
	public void LookupMsgInfo(String strIDLookup) {
    	openXMLMsg();
      	
    	NodeList nodes;
        // Every element whose tag name equals the ID is matched, at any depth.
        nodes = msgs_doc.getElementsByTagName(strIDLookup);
        
        ParseMsgXML(nodes);
    }
	
	/**
	 * Walks the node list depth-first, copying the text of any element named title, desc or art
	 * (any case) into the matching field. For <promo_dg><title>A</title><art>b</art></promo_dg>,
	 * the promo_dg node recurses into its children. msg_title becomes "A" and msg_art becomes "b",
	 * while msg_desc keeps its previous value. When several matches exist, later ones overwrite
	 * earlier ones.
	 */
	public void ParseMsgXML(NodeList nodes) {
        if(nodes == null){
        } else {
            // ANALYZE THE XML FILE
            for (int i=0; i<nodes.getLength(); i++) {
                Node node = nodes.item(i);
                
                if (node.getNodeType() == Node.ELEMENT_NODE ) {
                    String tagNode = node.getNodeName();
                    
                    if(tagNode.equalsIgnoreCase("title")){
                        msg_title = node.getTextContent();
                    } else if(tagNode.equalsIgnoreCase("desc")) {
                    	msg_desc = node.getTextContent();
                    } else if(tagNode.equalsIgnoreCase("art")) {
                    	msg_art = node.getTextContent();
                    }
                }
                // Recursion also reaches nested elements; text children have no children of their
                // own, so the walk stops there.
                if (node.hasChildNodes()) { 
                    ParseMsgXML(node.getChildNodes());
                }
            }        
        } 
        return;
    }
	
    public void endActivity(View view) {
		StartSoundEffect("button");
		  
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
    	settings.edit().putString("onResumeResponse", result).apply();
    	
    	finish();
    }
    
    public void goToSeries(View view) {
    	StartSoundEffect("button");
    	
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
    	settings.edit().putString("onResumeResponse", "go_to_wc_series").apply();
    	
    	finish();
    }
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
	       super.onCreate(savedInstanceState);
	       setContentView(R.layout.msg_screen);
	    	  
	       settings = getSharedPreferences(PREFS_NAME, 0);
	       ImageView msg_image = (ImageView)findViewById(R.id.msg_image);
	       TextView msg_title_msg = (TextView)findViewById(R.id.msg_title);
	       TextView msg_desc_msg = (TextView)findViewById(R.id.msg_desc);
	       
	       //if this is an embedded screen msg then load art
	       if (getIntent().getStringExtra("strTitle") != null) {
	    	   msg_title_msg.setText(getIntent().getStringExtra("strTitle"));
	    	   // getIdentifier looks up the drawable by name at runtime and returns 0 when no such
	    	   // resource exists.
	    	   msg_image.setImageResource(getResources().getIdentifier(getIntent().getStringExtra("strArt"), "drawable", getPackageName()));
	    	   msg_desc_msg.setText(getIntent().getStringExtra("strDesc"));
	       } else {
		       String strID = getIntent().getStringExtra("strID");
		       // Stored before the lookup, so the flag is cleared for this ID as soon as the
		       // screen opens.
		       settings.edit().putBoolean("show_" + strID, false).apply();
		       // For these three IDs the library button is shown and the close button is
		       // relabelled "Later".
		       if (strID.equalsIgnoreCase("promo_dg") || strID.equalsIgnoreCase("promo_zh") || strID.equalsIgnoreCase("promo_dc")) { 
		    	   TextView btnGetLibrary = (TextView)findViewById(R.id.button_get_library);
		    	   TextView btnClose = (TextView)findViewById(R.id.btnClose);
		    	   btnGetLibrary.setVisibility(View.VISIBLE);
		    	   btnClose.setText("Later");
		       }
		       // Fills the three msg_ fields that the next lines display, so it must run before
		       // them.
		       LookupMsgInfo(strID);
		       msg_image.setImageResource(getResources().getIdentifier(msg_art, "drawable", getPackageName()));
		       msg_title_msg.setText(msg_title);
		       msg_desc_msg.setText(msg_desc);
	       }
	}
	
	public void openHyperlink(String uri) {
    	StartSoundEffect("button");
   
    	// Needs an app that handles the URI scheme; otherwise a note says the link failed.
    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    	try {
    		startActivity(intent);
    	} catch (ActivityNotFoundException e) {
    		Toast.makeText(this, "Whoops! The link failed.", Toast.LENGTH_LONG).show();
    	}
	}
	
	/**
	 * Routes a fixed market-scheme URI through openHyperlink, which plays the click and handles a
	 * missing handler.
	 */
	public void openLibrary(View view) {
		openHyperlink("market://details?id=com.zalvero.zalvero");
	}
}
