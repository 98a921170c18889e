/*
 * Sends a GET request and returns the body as text, and separately splits a status string into a
 * response code and a message. enviar works on its own. setSesponse fills resp, msg and temp,
 * which the getters read, so it must run first.
 */
package com.welrinia.loteriasymas;

import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class Transporte 
{
	private String msg, resp;
	
	String enviar(String urlserver) 
	{
		
		// A thread policy that permits everything lets the network call run even on the main
		// thread.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		URL url;
		try 
		{
			url = new URL(urlserver);
		} 
		catch (MalformedURLException e2) 
		{
			url = null;
			e2.printStackTrace();
		}

		HttpURLConnection urlConnection = null;
		try 
		{
			urlConnection = (HttpURLConnection) url.openConnection();
		} 
		catch (IOException e1) 
		{
			urlConnection = null;
			e1.printStackTrace();
		}

		try 
		{
			urlConnection.setRequestMethod("GET");
		} 
		catch (ProtocolException e) 
		{
			e.printStackTrace();
		}
		urlConnection.setConnectTimeout(30000);
		urlConnection.setReadTimeout(30000);
		try 
		{
			urlConnection.connect();
		} 
		catch (IOException e1) 
		{
			e1.printStackTrace();
		}

		int responseCode = 0;

		try 
		{
			responseCode = urlConnection.getResponseCode();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}

		// Stays empty unless the status is 200, so any other status, or one that could not be read
		// and stays 0, makes enviar return "". The body lines are joined with "\n" and trimmed.
		StringBuilder builder = new StringBuilder();
		if (responseCode == HttpURLConnection.HTTP_OK) 
		{

			String line;
			BufferedReader br = null;
			try {
				br = new BufferedReader(new InputStreamReader(
						urlConnection.getInputStream()));
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				while ((line = br.readLine()) != null) 
				{
					builder.append(line + "\n");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			urlConnection.disconnect();
		}
		return builder.toString().trim();
	}
	String[] temp; 
	/**
	 * Accepts "OK" or "code|message", and indexOf > 0 requires the pipe to come after the first
	 * character. Example: "OK|12;5|7" gives resp "OK", msg "12;5", getIdRec "12;5" and getIdPag
	 * "7". Text with no pipe becomes resp "ERROR".
	 */
	public void setSesponse(String res)
	{
		if(res.equals("OK"))
		{
			resp = "OK";
			msg  = "BN";
		}
		else
		{
				if(res.indexOf("|")>0)
				{
					temp = res.split("\\|");
					resp = temp[0];
					msg  = temp[1];
				}
				else
				{
					resp = "ERROR";
					msg  = "Conexion con error desconocido";
				}
		}
	}
	String getResp()
	{
		return this.resp;
	}
	String getMsg()
	{
		return msg;
	}
	/**
	 * Reads temp from the last piped split, so the response needs at least two fields here and
	 * three for getIdPag.
	 */
	public String getIdRec()
	{
		String idAirtm = "";
		if(resp.equals("OK"))
		{
			idAirtm = temp[1];
		}
		return idAirtm;
	}
	public String getIdPag()
	{
		String idAirtm = "";
		if(resp.equals("OK"))
		{
			idAirtm = temp[2];
		}
		return idAirtm;
	}
}
