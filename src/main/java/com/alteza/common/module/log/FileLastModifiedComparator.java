/*
 * Orders files by last-modified time, oldest first.
 */
package com.alteza.common.module.log;

import java.io.File;
import java.util.Comparator;

/**
 * 用于比较两个文件时间的<code>Comparator</code>
 *
 */
final class FileLastModifiedComparator implements Comparator {

	@Override
	public int compare(final Object o1, final Object o2) {
		// Any argument that isn't a File throws ClassCastException.
		return this.compareLastModified((File) o1, (File) o2);
	}

	public int compareLastModified(final File file1, final File file2) {
		final long n1 = file1.lastModified();
		final long n2 = file2.lastModified();
		// Comparing the values directly avoids the overflow that subtracting two longs could
		// cause.
		return n1 > n2 ? 1 : n1 < n2 ? -1 : 0;
	}

}
