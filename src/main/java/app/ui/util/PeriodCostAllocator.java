/*
 * Resets each PeriodData credit, then builds it up in two passes over the list in order. The first
 * pass spreads a session amount over open periods up to their uncovered cost. The second adds each
 * dated coverage amount to non-empty periods for which isBeforeEnd holds, writing what is left
 * back into the caller's map.
 */
package app.ui.util;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.Currency;
import nz.co.alvorio.android.ui.dashboard.PeriodData;

public class PeriodCostAllocator
{
  public void allocateCoveredCost(List<PeriodData> billingPeriodData, float usedFromSession, Map<Calendar,Float> unusedCoverage)
  {
    float remainingUnusedCoverage = usedFromSession;
    for (PeriodData periodData : billingPeriodData)
    {
      periodData.credit = 0.0f;
    }

      // Spread the session amount over the open periods
    if ((remainingUnusedCoverage != 0.0f))
    {
      for (PeriodData periodData : billingPeriodData)
      {
        BillingPeriod billingPeriod = periodData.billingPeriod;
        if(billingPeriod.isClosed())
        {
          continue;
        }
        // Example: utility cost 50.00, covered 20.00 and session 40 give min(40, 30) = 30 as
        // credit, leaving 10 for the next open period.
        float subtractAmount = Math.min(remainingUnusedCoverage, clampedDifference(billingPeriod.getUtilityCost(), billingPeriod.getCoveredUtilityCost()));

        if(subtractAmount != 0.0f)
        {
          periodData.credit = subtractAmount;
        }
        remainingUnusedCoverage = new Currency(remainingUnusedCoverage).subtract(new Currency(subtractAmount));
      }
    }
      // Spread each dated coverage amount over the matching periods
    for (Calendar cal : unusedCoverage.keySet())
    {
      for (PeriodData periodData : billingPeriodData)
      {
        BillingPeriod billingPeriod = periodData.billingPeriod;
        if(periodData.isCartEmpty())
        {
          continue;
        }
        if(!periodData.isBeforeEnd(cal))
        {
          continue;
        }
        Float accCoverage =  unusedCoverage.get(cal);
        // Counts the first-pass credit as covered: cost 60, covered 20, credit 30 and coverage 15
        // add 10 for a credit of 40, putting 5 back.
        float availableSpend =  clampedDifference(billingPeriod.getUtilityCost(), billingPeriod.getCoveredUtilityCost() + periodData.credit);
        float subtractAmount =  Math.min(accCoverage, availableSpend);
        float cost = subtractAmount + periodData.credit;
        if(cost != 0.0f)
        {
          periodData.credit = cost;
        }
        // On HashMap or TreeMap, replacing an existing key's value leaves the iterated key set
        // unchanged; later periods read the reduced amount.
        unusedCoverage.put(cal,new Currency(accCoverage).subtract(new Currency(subtractAmount)));
      }
    }
  }

  // Difference of the non-negative parts, rounded to two decimals
  public final float clampedDifference(float minuendValue, float subtrahendValue)
  {
    // Only the inputs are clamped, so (3, 5) gives -2.0 while (10, -3) gives 10.0.
    return (float) Math.round((Math.max(0.0f, minuendValue) - Math.max(0.0f, subtrahendValue)) * 100) / 100;
  }

}
