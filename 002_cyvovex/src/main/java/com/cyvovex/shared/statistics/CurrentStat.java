package com.cyvovex.shared.statistics;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * A named gauge holding the current value of something (e.g. open sessions). Updates are atomic,
 * so it may be changed from several threads. It starts at zero.
 */
public class CurrentStat implements Serializable {
  private static final long serialVersionUID = 1L;
  private final String name;
  private final AtomicLong value = new AtomicLong();

  public CurrentStat(final String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public double get() {
    return value.get();
  }

  public void set(final int val) {
    value.set(val);
  }

  public void increment() {
    value.incrementAndGet();
  }

  public void decrement() {
    value.decrementAndGet();
  }

  public void add(final int delta) {
    value.addAndGet(delta);
  }

  @Override
  public String toString() {
    final ToStringBuilder builder = new ToStringBuilder(this);
    builder.append("name", name);
    builder.append("value", value.get());
    return builder.toString();
  }
}
