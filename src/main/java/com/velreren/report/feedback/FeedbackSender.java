/*
 * Builds feedback forms and posts them to the server on a background thread. Each public send call
 * queues one task on a single-thread executor, so submissions run one at a time, in the order
 * queued, off the caller's thread. A task first calls getForm, which makes blocking GET requests
 * for the ticket and the echo data. It then posts the pairs as gzipped JSON to submitUrl, and the
 * callback variants turn the reply into onSuccess or onFail. getForm is synchronized and rewrites
 * the shared helper and echoInfo fields.
 */
package com.velreren.report.feedback;

import android.annotation.SuppressLint;
import android.util.Log;

import com.velreren.report.provider.FeedbackProvider;
import com.velreren.report.log.LogFiles;
import com.velreren.report.feedback.config.FeedbackConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackSender extends FeedbackConfig {
	private final String tag = "FeedbackSender";

	/**
	 * Created eagerly when the class loads; the constructor is public, so any further instance
	 * gets its own executor and thread while the static helpers stay shared.
	 */
	private static FeedbackSender instance = new FeedbackSender();
	private static IIspInfoHelper f4vHelper = new IspInfoHelperF4v();
	private static IIspInfoHelper tsHelper = new IspInfoHelperTs();
	/**
	 * Overwritten on every getForm call, so afterwards these hold the helper and echo data of the
	 * most recent form.
	 */
	private IIspInfoHelper helper = null;
	private EchoInfo echoInfo = null;

	private ExecutorService executor;

	/**
	 * When feedback is null, getForm returns null and the task posts the bytes the caller already
	 * wrote into the two streams instead of building a form; the callback is told the outcome
	 * either way.
	 */
	public void send(final Feedback feedback,
			final OutputStream filteroutputStream,
			final OutputStream outputStream,
			final IFeedbackCallback callback) {
		if (executor != null) {
			executor.execute(new Runnable() {
				@Override
				public void run() {
					FeedbackForm form = getForm(feedback);
					sendFormToStreamsWithCallback(form, callback,
							filteroutputStream, outputStream);
				}
			});
		}
	}

	public void send(final Feedback feedback,
			final OutputStream filterOutputStream,
			final OutputStream outputStream) {
		if (executor != null) {
			executor.execute(new Runnable() {
				@Override
				public void run() {
					FeedbackForm form = getForm(feedback);
					sendFormToStreams(form, filterOutputStream, outputStream);
				}
			});
		}
	}

	/**
	 * Returns the shared instance and builds a new one only if the field is null; synchronized so
	 * two threads cannot both build one.
	 */
	public static synchronized FeedbackSender getInstance() {
		if (instance == null)
			instance = new FeedbackSender();
		return instance;
	}

	/**
	 * Names threads Feedback1/1, Feedback2/1 and so on, counting per sender; with a pool of one
	 * thread, a new name appears only when the pool replaces its thread.
	 */
	private ThreadFactory factory = new ThreadFactory() {
		private AtomicInteger counter = new AtomicInteger(0);

		@Override
		public Thread newThread(Runnable runnable) {
			String name = "Feedback" + counter.incrementAndGet() + "/1";
			return new Thread(runnable, name);
		}
	};

	/**
	 * Field initializers run before this body, so factory is already set when the pool is created;
	 * the pool starts its single thread on the first task.
	 */
	public FeedbackSender() {
		executor = Executors.newFixedThreadPool(1, this.factory);
	}

	/**
	 * A null feedback yields a null form, and sendFormWithCallback then does nothing, so the
	 * callback is not called.
	 */
	public void send(final Feedback feedback, final IFeedbackCallback callback) {
		if (executor != null) {
			executor.execute(new Runnable() {
				@Override
				public void run() {
					FeedbackForm form = getForm(feedback);
					sendFormWithCallback(form, callback);
				}
			});
		}
	}

	/**
	 * The form is posted, but the reply is only logged inside httpPost.
	 */
	public void send(final Feedback feedback) {
		if (executor != null) {
			executor.execute(new Runnable() {
				@Override
				public void run() {
					FeedbackForm form = getForm(feedback);
					sendForm(form);
				}
			});
		}
	}

	private void sendForm(FeedbackForm form) {
		if (form != null) {
			List<NameValuePair> postParameters = form.getKeyValues();
			for (NameValuePair n : postParameters) {
				Log.d(tag, n.getName() + " " + n.getValue() + "\n");
			}
			httpPost(FeedbackConfig.submitUrl, postParameters);
		}
	}

	/**
	 * Success needs code "A00000" and data equal to "success" in any letter case; the id is
	 * optional, so onSuccess may get null. Any other code goes to onFail(code). A reply that is
	 * not a JSON object with code and data, such as the status text "503" or the "-100" that
	 * httpPost returns on failure, throws and reaches onFail with the raw text; a null reply gives
	 * onFail("failed").
	 */
	@SuppressLint("DefaultLocale")
	private void sendFormWithCallback(FeedbackForm form,
			IFeedbackCallback callback) {
		if (form != null) {
			List<NameValuePair> postParameters = form.getKeyValues();
			for (NameValuePair n : postParameters) {
				Log.d(tag, n.getName() + " " + n.getValue() + "\n");
			}
			String result = httpPost(FeedbackConfig.submitUrl, postParameters);
			if (result != null) {
				try {
					JSONObject jsonObject = new JSONObject(result);

					String code = jsonObject.getString("code");
					String data = jsonObject.getString("data");
					if (code.equals("A00000")
							&& data.toLowerCase().equals("success")) {
						String id = null;
						try {
							id = jsonObject.getString("id");
						} catch (JSONException e) {

						}
						callback.onSuccess(id);
					} else {
						callback.onFail(code);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					callback.onFail(result);
				}
			} else {
				callback.onFail("failed");
			}
		}
	}

	/**
	 * Fills the form in a fixed order, and the pairs are posted in that order. The ticket comes
	 * from a blocking GET of pageUrl and is null if both attempts fail. Echo data is fetched with
	 * the helper chosen by isPlayingF4v, and isp and speed_test are added only when it parses.
	 * Returns null for null input.
	 */
	public synchronized FeedbackForm getForm(Feedback data) {
		FeedbackForm form = null;
		if (data != null) {
			form = new FeedbackForm();
			form.setEntryClass(data.getEntryClass());
			form.setContent(data.getBrief());
			form.setFbClass(data.getFbClass());
			form.setPlayerVersion(data.getPlayerVersion());
			form.setVId(data.getVid());
			form.setVTitle(data.getTitle());
			form.setCategoryId(data.getCategoryId());
			form.setRecord(data.getRecord());
			form.setTicket(httpGet(pageUrl));
			form.setRomVersion();
			echoInfo = fetchEchoInfo(data.isPlayingF4v());
			if (echoInfo != null) {
				form.setIsp(echoInfo.getZIp());
				form.setSpeedTest(echoInfo.getDispIp(), data.getDetails());
			}
		}
		return form;
	}

	private EchoInfo fetchEchoInfo(boolean isF4v) {
		// The chosen helper is kept in the shared field; a null GET result goes straight to parse,
		// which returns null for it.
		helper = isF4v ? f4vHelper : tsHelper;
		String echoUrl = helper.getEchoUrl();
		String jasonRet = httpGet(echoUrl);
		return helper.parse(jasonRet);
	}

	/**
	 * With a form, posts its pairs; with a null form, posts the caller's prepared gzip bytes. The
	 * reply is kept in result, and nothing is reported back.
	 */
	private void sendFormToStreams(FeedbackForm form,
			OutputStream filterOutputStream, OutputStream outputStream) {
		String result;
		if (form != null) {
			List<NameValuePair> postParameters = form.getKeyValues();
			for (NameValuePair n : postParameters) {
				Log.d(tag, n.getName() + " " + n.getValue() + "\n");
			}
			result = httpPost(FeedbackConfig.submitUrl, postParameters);
		} else {
			result = httpPostStreams(FeedbackConfig.submitUrl,
					filterOutputStream, outputStream);
		}
	}

	/**
	 * Both branches read the reply by the same rules as sendFormWithCallback; the null-form branch
	 * posts the caller's prepared stream bytes instead of form pairs.
	 */
	@SuppressLint("DefaultLocale")
	private void sendFormToStreamsWithCallback(FeedbackForm form,
			IFeedbackCallback callback, OutputStream filterOutputStream,
			OutputStream outputStream) {
		String result;
		if (form != null) {
			List<NameValuePair> postParameters = form.getKeyValues();
			for (NameValuePair n : postParameters) {
				Log.d(tag, n.getName() + " " + n.getValue() + "\n");
			}
			result = httpPost(FeedbackConfig.submitUrl, postParameters);
			if (result != null) {
				try {
					JSONObject jsonObject = new JSONObject(result);

					String code = jsonObject.getString("code");
					String data = jsonObject.getString("data");
					if (code.equals("A00000")
							&& data.toLowerCase().equals("success")) {
						String id = null;
						try {
							id = jsonObject.getString("id");
						} catch (JSONException e) {

						}
						callback.onSuccess(id);
					} else {
						callback.onFail(code);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					callback.onFail(result);
				}
			} else {
				callback.onFail("failed");
			}
		} else {
			result = httpPostStreams(FeedbackConfig.submitUrl,
					filterOutputStream, outputStream);
			if (result != null) {
				try {
					JSONObject jsonObject = new JSONObject(result);

					String code = jsonObject.getString("code");
					String data = jsonObject.getString("data");
					if (code.equals("A00000")
							&& data.toLowerCase().equals("success")) {
						String id = null;
						try {
							id = jsonObject.getString("id");
						} catch (JSONException e) {

						}
						callback.onSuccess(id);
					} else {
						callback.onFail(code);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					callback.onFail(result);
				}
			} else {
				callback.onFail("failed");
			}
		}
	}

	// Tries the request up to two times.
	private String httpGet(String url) {
		// Only a 200 status counts as success and returns the body decoded as UTF-8; any other
		// status or an I/O error uses up an attempt, and after two failures null is returned. Each
		// attempt builds its own client, and its connections are shut down in finally, also after
		// an early return.
		String result = null;
		int count = 0;
		do {
			HttpGet httpGet = new HttpGet(url);
			DefaultHttpClient client = createHttpClient();
			try {
				HttpResponse response = client.execute(httpGet);
				if (response.getStatusLine().getStatusCode() == 200) {
					result = EntityUtils.toString(response.getEntity(), "UTF-8");
					Log.d(tag, "Http Get Response: " + result);
					return result;
				}
				count++;
			} catch (ClientProtocolException e) {
				count++;
				e.printStackTrace();
			} catch (IOException e) {
				count++;
				e.printStackTrace();
			} finally {
				client.getConnectionManager().shutdown();
			}
		} while (count < 2);
		return result;
	}

	// Posts the parameters as gzipped JSON, up to two attempts.
	private String httpPost(String url, List<NameValuePair> parameters) {
		// Any 2xx status returns the body. Otherwise result keeps the outcome of the last attempt:
		// the status code as text, or "-100" after any exception, so a 503 followed by an
		// IOException returns "-100". The JSON is rebuilt and recompressed on each attempt.
		Log.d(tag, "HTTP Post url: " + url);
		String result;
		int count = 0;
		do {
			HttpPost httppost = new HttpPost(url);
			// The body is gzip-compressed in memory before sending, and the encoding is declared
			// here and again on the entity.
			httppost.setHeader("Content-Encoding", "gzip");
			DefaultHttpClient client = createHttpClient();
			try {
				String jsonString = toJson(parameters);
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				GZIPOutputStream gzipOutputStream = new GZIPOutputStream(
						byteArrayOutputStream);
				// 写出JSON
				byte[] fooJson = jsonString.getBytes("UTF-8");
				gzipOutputStream.write(fooJson);

				if (gzipOutputStream != null) {
					// finish writes the remaining compressed data and the gzip trailer into the
					// byte buffer; without it, toByteArray below would return an incomplete
					// stream.
					gzipOutputStream.finish();
					gzipOutputStream.close();
				}

				byte[] fooGzippedBytes = byteArrayOutputStream.toByteArray();
				byteArrayOutputStream.close();

				InputStreamEntity inputStreamEntity = new InputStreamEntity(
						new ByteArrayInputStream(fooGzippedBytes),
						fooGzippedBytes.length);
				inputStreamEntity.setContentEncoding("gzip");
				inputStreamEntity.setContentType("application/octet-stream");
				inputStreamEntity.setChunked(true);
				httppost.setEntity(inputStreamEntity);
				// 拼装post数据

				HttpResponse response = client.execute(httppost);
				int code = response.getStatusLine().getStatusCode();
				Log.d(tag, "code: " + code);
				if (code >= 200 && code < 300) {
					Log.d(tag, "code is " + code);
					result = EntityUtils
							.toString(response.getEntity(), "UTF-8");
					Log.d(tag, "HTTP Post Response: " + result);
					return result;
				}
				result = String.valueOf(code);
				count++;
			} catch (UnsupportedEncodingException e) {
				count++;
				e.printStackTrace();
				result = "-100";
			} catch (ClientProtocolException e) {
				count++;
				e.printStackTrace();
				result = "-100";
			} catch (IOException e) {
				count++;
				e.printStackTrace();
				result = "-100";
			} catch (Exception e) {
				count++;
				e.printStackTrace();
				result = "-100";
			} finally {
				client.getConnectionManager().shutdown();
			}
		} while (count < 2);
		Log.d("Feedback", "return " + result);
		return result;
	}

	/**
	 * Expects filterOutputStream to be a GZIPOutputStream that writes into outputStream, a
	 * ByteArrayOutputStream, with the whole body already written. Other stream types fail the cast
	 * and, like any exception, use up an attempt with result "-100". Status handling and retries
	 * match httpPost.
	 */
	private String httpPostStreams(String url,
			OutputStream filterOutputStream, OutputStream outputStream) {
		Log.d(tag, "HTTP Post url: " + url);
		String result;
		int count = 0;
		do {
			HttpPost httppost = new HttpPost(url);
			httppost.setHeader("Content-Encoding", "gzip");
			DefaultHttpClient client = createHttpClient();
			try {

				GZIPOutputStream gzipOutputStream = (GZIPOutputStream) filterOutputStream;
				// Finishing the caller's gzip stream completes the compressed data in outputStream
				// before its bytes are read.
				if (gzipOutputStream != null) {
					gzipOutputStream.finish();
					gzipOutputStream.close();
				}

				byte[] fooGzippedBytes = ((ByteArrayOutputStream) outputStream)
						.toByteArray();
				Log.v(tag, "fooGzippedBytes.length = "
						+ fooGzippedBytes.length);
				((ByteArrayOutputStream) outputStream).close();

				InputStreamEntity inputStreamEntity = new InputStreamEntity(
						new ByteArrayInputStream(fooGzippedBytes),
						fooGzippedBytes.length);
				inputStreamEntity.setContentEncoding("gzip");
				inputStreamEntity.setContentType("application/octet-stream");
				inputStreamEntity.setChunked(true);
				httppost.setEntity(inputStreamEntity);
				// 拼装post数据

				HttpResponse response = client.execute(httppost);
				int code = response.getStatusLine().getStatusCode();
				Log.d(tag, "code: " + code);
				if (code >= 200 && code < 300) {
					Log.d(tag, "code is " + code);
					result = EntityUtils
							.toString(response.getEntity(), "UTF-8");
					Log.d(tag, "HTTP Post Response: " + result);
					return result;
				}
				result = String.valueOf(code);
				count++;
			} catch (UnsupportedEncodingException e) {
				count++;
				e.printStackTrace();
				result = "-100";
			} catch (ClientProtocolException e) {
				count++;
				e.printStackTrace();
				result = "-100";
			} catch (IOException e) {
				count++;
				e.printStackTrace();
				result = "-100";
			} catch (Exception e) {
				count++;
				e.printStackTrace();
				result = "-100";
			} finally {
				client.getConnectionManager().shutdown();
			}
		} while (count < 2);
		Log.d("Feedback", "return " + result);
		return result;
	}

	public InputStream getStringInputStream(String request) {
		byte[] fooJson = null;
		try {
			fooJson = request.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return new ByteArrayInputStream(fooJson);
	}

	/**
	 * Inflates the whole gzip input into memory in 1 KB reads; on any exception it prints the
	 * trace, and it returns null when the failure comes before the bytes are copied out.
	 */
	public static byte[] ungzip(byte[] bytes) {
		byte[] b = null;
		try {
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			GZIPInputStream gzip = new GZIPInputStream(bis);
			byte[] buf = new byte[1024];
			int num = -1;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			while ((num = gzip.read(buf, 0, buf.length)) != -1) {
				baos.write(buf, 0, num);
			}
			b = baos.toByteArray();
			baos.flush();
			baos.close();
			gzip.close();
			bis.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return b;
	}

	/**
	 * Each client gets a 3 s connect timeout, an 8 s read timeout and an 8 KB socket buffer, and
	 * it follows redirects.
	 */
	private DefaultHttpClient createHttpClient() {
		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 3000);
		HttpConnectionParams.setSoTimeout(params, 8000);
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		HttpClientParams.setRedirecting(params, true);

		return new DefaultHttpClient(params);
	}

	/**
	 * category_id is sent as a JSON number: "12" becomes 12, while text that does not parse as an
	 * integer, or null, is dropped after its stack trace is printed. Other values go in as
	 * strings, and org.json removes a key put with null, so null values are left out. Returns null
	 * if building the object fails.
	 */
	private String toJson(final List<NameValuePair> parameters) {
		JSONObject ParametersJson = null;
		String json = null;
		try {
			ParametersJson = new JSONObject();
			for (NameValuePair pair : parameters) {
				if (pair.getName().equals("category_id")) {
					try {
						Integer.valueOf(pair.getValue());
						ParametersJson.put(pair.getName(),
								Integer.valueOf(pair.getValue()));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					ParametersJson.put(pair.getName(), pair.getValue());
				}
			}
			Log.d("Feedback", "json " + ParametersJson.toString());
			json = ParametersJson.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Builds a form from a feedback made by FeedbackProvider, running the same blocking GETs as
	 * getForm, and writes the pairs by hand as one flat JSON object, quoting each value after
	 * LogFiles.formatValue. category_id is skipped, and a null form gives an empty string.
	 */
	public String getFeedbackJson() {
		String json = "";
		StringBuilder jsonBuilder = new StringBuilder();
		FeedbackForm form = getForm(FeedbackProvider.getInstance().createFeedback(null));
		if (form != null) {
			List<NameValuePair> parameters = form.getKeyValues();
			jsonBuilder.append("{");
			for (int index = 0; index < parameters.size(); index++) {
				if (parameters.get(index).getName()
						.equals("category_id")) {
					continue;
				}
				jsonBuilder.append("\"").append(parameters.get(index).getName())
						.append("\":\"");
				jsonBuilder.append(LogFiles.formatValue(parameters.get(index).getValue()));
				jsonBuilder.append("\",");
			}
			// Removes the comma after the last pair; if no pair was written, the last character is
			// the opening brace and the result is "{}".
			if (jsonBuilder.charAt(jsonBuilder.length() - 1) == ',') {
				jsonBuilder.setLength(jsonBuilder.length() - 1);
			}
			jsonBuilder.append("}");
		}
		json = jsonBuilder.toString();
		return json;
	}
}
