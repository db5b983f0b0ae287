package com.alteza.pricetool.async;

import java.util.ArrayDeque;

/**
 * The LinkedDeque the serial executor queues its tasks in (no null elements).
 */
class SimpleDeque<E> extends ArrayDeque<E> implements LinkedDeque<E> {
}
