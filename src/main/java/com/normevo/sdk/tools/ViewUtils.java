/*
 * Helpers for views: visibility toggling that tolerates null, showing an image from a local file
 * or downloading it to that file first, and turning annotated spans of a privacy-policy string
 * resource into coloured, clickable links. Both image methods share one flow. They check a local
 * path, and if the file is missing they start a resumable download through AwHttpClient. The
 * download's completion callback then points the ImageView at the finished file.
 */
package com.normevo.sdk.tools;

import android.content.Context;
import android.net.Uri;
import android.text.Annotation;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.kwhttp.AwHttpClient;
import com.normevo.kwhttp.Request;
import com.normevo.kwhttp.download.DownloadRequest;
import com.normevo.kwhttp.download.DownloadResponse;
import com.normevo.sdk.tools.url.UrlUtils;
import com.normevo.sdk.view.protocol.ProtocolActivity;

import java.io.File;

public class ViewUtils {

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            // GONE rather than INVISIBLE, so the view also gives up its layout space.
            view.setVisibility(View.GONE);
        }
    }

    public static void showNetAvatar(final ImageView imageView, final String imgUrl) {
        // Example: ".../img/face.png" gives imageName "face.png" and filePath AVATAR_PATH +
        // "face.jpeg", so the cache name depends only on the last path segment up to its first
        // dot.
        String imageName = imgUrl.substring(imgUrl.lastIndexOf('/') + 1);
        final String filePath = Constants.AVATAR_PATH + imageName.substring(0,imageName.indexOf('.')) + ".jpeg";
        File file = new File(filePath);
        if (file.exists()) {
            // Clearing the URI first makes ImageView reload even when the same path was set
            // before, since it ignores a repeated identical URI.
            imageView.setImageURI(null);
            imageView.setImageURI(Uri.parse(filePath));
        } else {
            // 下载到文件后，然后从文件中读取
            String cachePath = imageView.getContext().getFilesDir() + "/kwsdk";
            file = new File(cachePath);
            if (!file.exists()) {
                file.mkdir();
            }
            // UrlUtils resolves the image URL before the resumable download writes to filePath;
            // the view changes only in onCompleted, and a failure just logs, leaving the current
            // image in place.
            DownloadRequest request = DownloadRequest.getDownloadResume(UrlUtils.getImageUrl(imgUrl),
                    filePath, new DownloadRequest.OnDownloadListener() {
                        @Override
                        public void onProgress(long downloaded, long total) {

                        }

                        @Override
                        public void onCompleted(DownloadResponse downloadResponse) {
                            AWLog.d("ViewUtils", "onCompleted");
                            imageView.setImageURI(null);
                            imageView.setImageURI(Uri.parse(filePath));
                        }

                        @Override
                        public void onFailure(DownloadResponse downloadResponse) {
                            AWLog.d("ViewUtils", "onFailure");
                        }
                    });
            AwHttpClient.newInstance().call(request);
        }
    }

    /**
     * Like showNetAvatar, but the caller picks the file path, and reLoad set to true forces a
     * fresh download even if the file exists.
     */
    public static void showNetImageView(final ImageView imageView, final String imgPath, final String imgUrl, boolean reLoad) {
        File file = new File(imgPath);
        if (!reLoad && file.exists()) {
            imageView.setImageURI(null);
            imageView.setImageURI(Uri.parse(imgPath));
        } else {
            // 下载到文件后，然后从文件中读取
            String cachePath = imageView.getContext().getFilesDir() + "/kwsdk";
            file = new File(cachePath);
            if (!file.exists()) {
                file.mkdir();
            }

            Request request = DownloadRequest.getDownloadResume(UrlUtils.getImageUrl(imgUrl),
                    imgPath, new DownloadRequest.OnDownloadListener() {
                        @Override
                        public void onProgress(long downloaded, long total) {

                        }

                        @Override
                        public void onCompleted(DownloadResponse downloadResponse) {
                            AWLog.d("ViewUtils", "onCompleted");
                            imageView.setImageURI(null);
                            imageView.setImageURI(Uri.parse(imgPath));
                        }

                        @Override
                        public void onFailure(DownloadResponse downloadResponse) {
                            downloadResponse.getError().printStackTrace();
                            AWLog.d("ViewUtils", "onFailure");
                        }
                    });
            // Sends this request without the client's common headers, unlike the avatar download.
            request.setIgnoreCommonHeader(true);
            AwHttpClient.newInstance().call(request);
        }
    }

    /**
     * Looks up "aw_privacy_policy" by name at runtime, so that string must exist in the app's
     * package; only styled (Spanned) text is processed, and plain text leaves the TextView
     * untouched.
     */
    public static void setTextLinked(final Context context, TextView textView) {
        CharSequence text = context.getText(context.getResources().getIdentifier("aw_privacy_policy", "string", context.getPackageName()));
        if (text instanceof Spanned) {
            Spanned sp = (Spanned) text;
            // The cast expects the resource as a SpannedString; copying it into a SpannableString
            // allows new spans to be added.
            SpannableString ss = new SpannableString((SpannedString) sp);
            int len = ss.length();
            Annotation[] annotations = ss.getSpans(0, len, Annotation.class);

            for (Annotation annotation : annotations) {
                // Only annotations with textColor="blue" become links, and every such link opens
                // the same agreement page.
                if (annotation.getKey().equals("textColor") && annotation.getValue().equals("blue")) {
                    // Colour and click spans cover exactly the annotation's range;
                    // EXCLUSIVE_EXCLUSIVE keeps them from growing when text is inserted at their
                    // edges.
                    ss.setSpan(new ForegroundColorSpan(0xFF0081FF), ss.getSpanStart(annotation), ss.getSpanEnd(annotation), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            ProtocolActivity.start(context, "用户协议", UrlUtils.getBaseUrl()+"start/agreement");
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Turns off the underline ClickableSpan would otherwise draw.
                            ds.setUnderlineText(false);
                        }
                    }, ss.getSpanStart(annotation), ss.getSpanEnd(annotation), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(ss);
        }
    }

}
