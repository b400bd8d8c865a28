package utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the parts of a multipart upload: a file part and a text part.
 */
public class RetrofitUtils {

    /**
     * The MIME type of a content URI from its provider, otherwise from the file extension; null
     * when neither knows it.
     */
    public static String getMimeType(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return context.getContentResolver().getType(uri);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }

    /**
     * A form part named partName carrying the file at filePath under its own file name. type may
     * be null, then the part goes without a content type.
     */
    public static MultipartBody.Part createFilePart(String partName, String filePath, MediaType type) {
        File file = new File(filePath);
        return MultipartBody.Part.createFormData(partName, file.getName(), RequestBody.create(type, file));
    }

    public static RequestBody createPartFromString(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
