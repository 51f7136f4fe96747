package com.youdao.ydplayerview.utils;

import java.util.Arrays;
import java.util.Iterator;

public class StringUtils {

	/**
	 * @param array Object array of elements.
	 * @param separator Characters between the elements.
	 * @return Joined elements
	 */
	public static String join(Object[] array, CharSequence separator) {
		// A null array throws NullPointerException here, unlike a null Iterable, which returns "".
		return join(Arrays.asList(array), separator);
	}

	/**
	 * 
	 * @param iter
	 *            Object iterator of elements
	 * @param separator
	 *            Characters between the elements.
	 * @return Joined elements
	 */
	public static String join(Iterable<? extends Object> iter,
			CharSequence separator) {
		// Null or empty input gives "". Null elements appear as "null". The separator only goes
		// between elements, e.g. [a,b,c] with "," gives "a,b,c".
		StringBuilder sb = new StringBuilder();
		if (iter != null) {
			Iterator<? extends Object> iterator = iter.iterator();
			if (iterator.hasNext()) {
				sb.append(String.valueOf(iterator.next()));
				while (iterator.hasNext()) {
					sb.append(separator);
					sb.append(String.valueOf(iterator.next()));
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Make sure srting<code>s</code> has a lagging slash.
	 * 
	 * @param s url
	 * @return url with ending slash
	 */
	public static String fixLastSlash(String s) {
		// The string is trimmed and one slash is appended. A duplicate slash is then dropped, e.g.
		// "x/" becomes "x//" and then "x/". Null gives "/".
		if (s != null)
			s = s.trim() + "/";
		else
			s = "/";
		if (s.length() > 2 && s.charAt(s.length() - 2) == '/')
			return s.substring(0, s.length() - 1);
		return s;
	}

	// parse the text between the first and the last digit of s
	public static int convertToInt(String s) throws NumberFormatException {
		// Strips non-digits from both ends, e.g. "abc42px" gives 42. Inner non-digits such as in
		// "1.5" make parsing fail. A null string throws NullPointerException.
		int start = 0, end = s.length();
		while (start < end) {
			if (Character.isDigit(s.charAt(start)))
				break;
			start++;
		}
		while (end > 0) {
			if (Character.isDigit(s.charAt(end - 1)))
				break;
			end--;
		}
		// Thrown when no digit exists, including for an empty string.
		if (end <= start) {
			throw new NumberFormatException();
		}

		try {
			return Integer.parseInt(s.substring(start, end));
		} catch (NumberFormatException e) {
			Log.e("convertToInt", e);
			throw new NumberFormatException();
		}
	}

	/* generate time string */
	public static String generateTime(long position) {
		// Milliseconds to a clock string, e.g. 3725000 gives "01:02:05" and 125000 gives "02:05".
		// The hour field appears only when hours > 0.
		int totalSeconds = (int) (position / 1000);

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;

		return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes,
				seconds) : String.format("%02d:%02d", minutes, seconds);
	}

	/* generate time string */
	public static String generateSecondTime(long allSeconds) {
		// Seconds are scaled to milliseconds, e.g. 65 gives "01:05".
		return generateTime(allSeconds * 1000);
	}

}
