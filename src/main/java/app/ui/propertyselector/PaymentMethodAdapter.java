/*
 * Backs a filterable Android list of payment methods. The constructor copies the given values into
 * items, and getView builds a PaymentMethodItemView for each row. On its first run, ItemFilter
 * saves the current items as originalItems under lock, and every later filter starts from that
 * saved copy, so clearing the text brings back the full list. Filtering runs on a worker thread,
 * then publishResults replaces items and notifies observers.
 */
package app.ui.propertyselector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import nz.co.alvorio.android.model.PaymentMethod;

import app.shop.ui.payment.PaymentMethodItemView;

public abstract class PaymentMethodAdapter<E, V extends View> extends BaseAdapter  implements Filterable{

    public final Context context;
    public Filter filter;
    public List<E> items;
    /**
     * Guards the one-time creation of originalItems and the copies taken from it.
     */
    public final Object lock = new Object();
    /**
     * Null until the first filter call, then the unfiltered list that every search starts from.
     */
    public List<E> originalItems;

    public PaymentMethodAdapter(Context context, Collection<E> values)
    {
        super();
        this.context = context;
        this.items = new ArrayList<>(values);
    }

    public int getCount()
    {
        return items.size();
    }

    public Filter getFilter()
    {
        if(filter == null)
            filter = new ItemFilter();
        return filter;
    }

    public E getItem(int i)
    {
        return items.get(i);
    }

    public long getItemId(int i)
    {
        // The position doubles as the id, so ids shift whenever filtering changes the list.
        return (long)i;
    }

    public final V getView(int i, View view, ViewGroup viewgroup)
    {
        // the convert view is not reused; every row gets a fresh item view
        PaymentMethod method = (PaymentMethod)items.get(i);
        PaymentMethodItemView itemView = new PaymentMethodItemView(context);
        itemView.setPaymentMethod(method);
        // Items must be PaymentMethod instances and V must be PaymentMethodItemView, or one of the
        // casts fails.
        return (V)itemView;
    }

    public class ItemFilter extends Filter
    {
        public FilterResults performFiltering(CharSequence charSequence)
        {
            FilterResults filterResults = new FilterResults();
            if(originalItems == null)
            {
                synchronized(lock)
                {
                    originalItems = new ArrayList<>(items);
                }
            }
            if(charSequence == null || charSequence.length() == 0)
            {
                synchronized(lock)
                {
                    ArrayList<E> arraylist = new ArrayList<>(originalItems);
                    filterResults.values = arraylist;
                    filterResults.count = arraylist.size();
                }
            } else
            {
                // Lowercasing with a fixed English locale keeps matching the same whatever the
                // device locale.
                String s = charSequence.toString().toLowerCase(Locale.ENGLISH);
                ArrayList<E> values;
                synchronized(lock)
                {
                    values = new ArrayList<>(originalItems);
                }
                int i = values.size();
                ArrayList<E> newValues = new ArrayList<>();
                int j = 0;
                while(j < i)
                {
                    E value = values.get(j);
                    // The item's toString text is what gets searched.
                    String valueText = value.toString().toLowerCase(Locale.ENGLISH);
                    // match on the whole text or on the start of any word in it
                    if(valueText.startsWith(s))
                        newValues.add(value);
                    else
                    {
                        // For the text "visa debit card" and the query "deb", the whole-text check
                        // fails, but the word "debit" matches, and the break stops the item being
                        // added twice.
                        String[] words = valueText.split(" ");
                        int wordCount = words.length;
                        int k = 0;
                        while(k < wordCount)
                        {
                            if(words[k].startsWith(s))
                            {
                                newValues.add(value);
                                break;
                            }
                            k++;
                        }
                    }
                    j++;
                }
                filterResults.values = newValues;
                filterResults.count = newValues.size();
            }
            return filterResults;
        }

        public void publishResults(CharSequence charSequence, FilterResults filterResults)
        {
            items = (List)filterResults.values;
            // An empty result invalidates the data set instead of reporting a change.
            if(filterResults.count > 0)
            {
                notifyDataSetChanged();
                return;
            } else
            {
                notifyDataSetInvalidated();
                return;
            }
        }

        public ItemFilter()
        {
            super();
        }

    }

}
