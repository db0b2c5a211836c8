/*
 * Builds query strings into a caller's StringBuilder. appendParam and appendListParam each add one
 * key, choosing '?' or '&' from the needsJoin flag they receive and return, so callers chain them
 * by passing each return value into the next call. The insertion-ordered sets keep values in order
 * without duplicates.
 */
package app.url;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashSet;
import java.util.Set;

public final class UrlBuilder {
	public final Context context;
	public final Set<String> listParams = new LinkedHashSet<>();
	public final Set<String> accountParams = new LinkedHashSet<>();
	public final Set<String> tagParams = new LinkedHashSet<>();
	public String path;
	public String host;

	public UrlBuilder(Context context) {
		this.context = requireNonNull(context);
	}

	public static <T> T requireNonNull(T value) {
		if (value == null) {
			throw new IllegalArgumentException("Argument must not be null");
		}
		return value;
	}

	public final boolean appendParam(StringBuilder sb, String key, String value, boolean needsJoin) {
		if (value == null) {
			return needsJoin;
		}
		// Example: appendParam(sb, "q", "a b", false) appends "?q=a%20b" and returns true. A null
		// value appends nothing and passes needsJoin through.
		sb.append((needsJoin) ? '&' : '?');
		sb.append(key);
		sb.append('=');
		sb.append(Uri.encode(value));
		return true;
	}

	public final boolean appendListParam(StringBuilder sb, String key, Set<String> values, boolean needsJoin) {
		if (values.isEmpty()) {
			return needsJoin;
		}
		sb.append((needsJoin) ? '&' : '?');
		sb.append(key);
		sb.append('=');
		appendAccountParams(sb, values);
		return true;
	}

	/**
	 * Encode and append given values to URL string using comma as value separator.
	 */
	public final void appendAccountParams(StringBuilder sb, Set<String> params) {
		if (params.isEmpty()) {
			return;
		}

		for (String value : params) {
			// Every value must contain '@'. Otherwise lastIndexOf gives -1 and substring(0, -1)
			// throws. Splitting at the last '@' turns "a@b@c" into "a%40b@c".
			int lastIndex = value.lastIndexOf('@');
			String key = value.substring(0, lastIndex);
			String subKey = value.substring(lastIndex + 1);
			sb.append(Uri.encode(key) + '@' + Uri.encode(subKey));
			sb.append(',');
		}
		// Drops the trailing comma. The empty check above keeps this from cutting a character that
		// was never appended.
		sb.setLength(sb.length() - 1);
	}

}
