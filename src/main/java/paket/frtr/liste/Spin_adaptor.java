/*
 * Adapts a vector of Spin_data to a spinner, building the closed view from V_normal and each
 * dropdown row from V_drop, and in both writing the item title into the R.id.title view with a
 * text size derived from mSize.
 */
package paket.frtr.liste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Vector;

import paket.frtr.R;

public class Spin_adaptor extends ArrayAdapter<Spin_data> {
	    Context context;
	    
	    /**
	     * Layout resources; the constructor takes the dropdown layout before the closed one.
	     */
	    int V_normal,V_drop;

	    public Spin_adaptor(Context context, int V_drop,int V_normal, Vector<Spin_data> txts) {
	        super(context, V_drop, V_normal, txts);
	        this.V_drop=V_drop;
	        this.V_normal=V_normal;
	        this.context = context;
	       
	    }
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    
	        final Spin_data item = getItem(position);
	        // A recycled view is reused as is; only a missing one is inflated.
	        if (convertView == null) {
	            LayoutInflater inflater = LayoutInflater.from(context);
	            convertView = inflater.inflate(V_normal, null); 
	        }   
	        
	        TextView title = (TextView) convertView.findViewById(R.id.title);
	        // An empty title hides the view; mTitle must not be null. mSize n above 0 sets 10 + 5n
	        // scaled pixels, e.g. 1 gives 15 and 4 gives 30; otherwise the size is left as it was.
	        if (title != null && !item.mTitle.isEmpty()) {
	          title.setText(item.mTitle);
          title.setVisibility(View.VISIBLE);
	          if(item.mSize>0) title.setTextSize(10 + 5 * item.mSize);
	        }else if(title !=null){
	        	 title.setVisibility(View.GONE);
	        }
	        
	       
	        return convertView;
	    }
	    
	    
	    @Override
	    public View getDropDownView(int position, View convertView, ViewGroup parent) {
	   
	        final Spin_data item = getItem(position);
	        if (convertView == null) {
	            LayoutInflater inflater = LayoutInflater.from(context);
	            convertView = inflater.inflate(V_drop, null);
	        }    
	        
	        TextView title = (TextView) convertView.findViewById(R.id.title);
	        if (title != null && !item.mTitle.isEmpty()) {
	          title.setText(item.mTitle);
          title.setVisibility(View.VISIBLE);
	          if(item.mSize>0) title.setTextSize(10 + 5 * item.mSize);
	        }else if(title !=null){
	        	 title.setVisibility(View.GONE);
	        }
	           
	        return convertView;
	    }
}
