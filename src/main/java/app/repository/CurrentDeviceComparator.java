/*
 * Sorts Device objects so the current device comes first. Negating the flag makes true sort as
 * false: comparing the current device with another gives compareValues(false, true), which is
 * below zero.
 */
package app.repository;

import java.util.Comparator;

import nz.co.alvorio.android.services.dto.Device;

public final class CurrentDeviceComparator<T> implements Comparator<T> {

   @Override
   public final int compare(T t, T t2) {
      return kotlin.comparisons.ComparisonsKt.compareValues(!((Device) t).getCurrentDevice(), !((Device) t2).getCurrentDevice());
   }
}
