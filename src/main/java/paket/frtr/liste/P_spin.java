/*
 * A preference row that shows a Spinner of Spin_data items and saves the chosen position under the
 * preference key. The constructor reads the android key, defaultValue, title and summary
 * attributes and fills a built-in list for the keys btype, ftype and server. onBindViewHolder
 * attaches the adapter, selects the position returned by Genel.getSKey and installs a listener
 * that saves each new position and, after the first selection, forwards id and position to the
 * Listener. loadData swaps in another list once the row is bound.
 */
package paket.frtr.liste;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import java.util.Iterator;
import java.util.Vector;

import paket.frtr.Genel;
import paket.frtr.Listener;
import paket.frtr.R;

public class P_spin extends Preference {
	/**
	 * Items behind the adapter, indexed by spinner position in the listener and in callBack;
	 * loadData replaces it.
	 */
	private Vector<Spin_data> bdata=new Vector<Spin_data>();
	
	private Spinner btypex;
	String  btype="";
	/**
	 * Set false after the first selection event and never reset, so that first event, whether from
	 * binding or from the user, does not reach the Listener.
	 */
	boolean firstLoad=true;
	int oldPosition=-1;
	Spin_adaptor gtt1;
	String key;
	String defaultValue;
	String title;
	String summary;
	Context context;
	Listener tlistener;
	
	public P_spin( Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);

	        this.context=context;
	        key=attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "key");
	        defaultValue=attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "defaultValue");
	        title=attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "title");
	        summary=attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "summary");     
	        
	        defaultValue=Genel.GetString(defaultValue);
	        title=Genel.GetString(title);
	        summary=Genel.GetString(summary);


	        // Keys other than these three start with an empty list until loadData supplies one; a
	        // missing key attribute leaves key null and this call throws.
	        if  (key.equals("btype")){
	        	bdata.add(new Spin_data("",Genel.GetString(R.string.light),1));
		        bdata.add(new Spin_data("",Genel.GetString(R.string.dark),1));
	        }else if  (key.equals("ftype")){
	        	bdata.add(new Spin_data("","Abc",1));
		        bdata.add(new Spin_data("","Abc",2));
		        bdata.add(new Spin_data("","Abc",3));
		        bdata.add(new Spin_data("","Abc",4));
	        }else if  (key.equals("server")){
	        	bdata.add(new Spin_data("","Glosbe",1));
		        bdata.add(new Spin_data("","Pons",1));
	        }
	        
	        gtt1 = new Spin_adaptor(context, R.layout.spin_down,R.layout.spin_close, bdata);
	        setLayoutResource(R.layout.spinner);
	    }
	    
	    public P_spin(Context context, AttributeSet attrs) {
	        this(context, attrs, 0);
	    }
	    
	    @Override
	    public void onBindViewHolder( PreferenceViewHolder holder) {
	        TextView title = (TextView) holder.findViewById(R.id.title);
	        TextView summary = (TextView) holder.findViewById(R.id.summary);	        
                          
		     title.setText(this.title);
		     summary.setText(this.summary);
		   
		     btypex = (Spinner) holder.findViewById(R.id.btypex);
		     
			   btypex.setAdapter(gtt1);
			   gtt1.notifyDataSetChanged();
			   
			 try{  //burası gereksiz eğer defaultValue doğru tanımlandıysa load ederken zaten texti bir kere değiştiriyor ama yinede koydum dursun kalsın
				   // The leading zero lets an empty default parse as 0, e.g. "" gives "0" and "2"
				   // gives "02" = 2; a non-numeric default throws and the selection is skipped.
				   String Value="0"+defaultValue;
				   int I_value=Integer.parseInt(Value);
				   I_value=Genel.getSKey(this.key, I_value);
				   btypex.setSelection(I_value);		          
		        }catch(Exception x){}
			   
			   btypex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				    @Override
				    public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) { 
				    	// oldPosition starts at -1 so the first event passes; a repeat of the same
				    	// position is ignored, so neither saving nor the callback runs twice.
				    	if(oldPosition==position) return;
				    	 oldPosition=position;
				    	 // The position is saved under the preference's key, and btype receives the
				    	 // item's mId.
				    	 Genel.saveShared(key, position);
				    	 String itemId=  bdata.get(position).mId;
				    	
				    if(bdata!=null){ 
				    	  // Exceptions from the Listener are swallowed so they cannot stop btype
				    	  // and firstLoad from being updated.
				    	  if(bdata.size()>0 && firstLoad==false){
				    		  try{callBack(position);}catch(Exception x){};
				    	  }
				      }
				    
				      btype=itemId;
				      firstLoad=false;
				    }
				    @Override
				    public void onNothingSelected(AdapterView<?> arg0) {
				    	
				    }
			   });
	    }
			   
			   
	public void loadData( Vector<Spin_data> data,String type){
			   // btypex is only set in onBindViewHolder, so calls before the row is bound do
			   // nothing.
			   if(btypex==null) return;
			   bdata.clear();
			   // A non-null vector is used as is, not copied, so later changes to it show in the
			   // spinner; null leaves the cleared list, i.e. no items.
			   if(data!=null) bdata=data;
			   gtt1 = new Spin_adaptor(context, R.layout.spin_down,R.layout.spin_close, bdata);
			   btypex.setAdapter(gtt1);
			   gtt1.notifyDataSetChanged();
			   
			   if (type==null) return;
			    int I_value=-1;
				 int i=0;
				 // Selects the first item whose mId equals type ignoring case, e.g. ids "a","b"
				 // with type "B" select 1; with no match the selection is left alone.
				 Iterator<Spin_data> XI = bdata.iterator();
				 while (XI .hasNext()) {
					 Spin_data xr = XI .next(); 
					 if(xr.mId.equalsIgnoreCase(type)) {I_value=i;break;}
					i++;	 
				 }
				if(I_value>-1){ 
					 try{
						 btypex.setSelection(I_value);
					 }catch(Exception x){}
				}
	}   
	
	void callBack(int position) {  
    		 if(tlistener==null) return;
    			tlistener.callback(bdata.get(position).mId,position);    		
	}
	
	/**
	 * A null listener is ignored, so one set earlier cannot be removed this way.
	 */
	public void setListener(Listener l){
	       
	       if ( null == l ) {
	           return;
	       }
	       
	       tlistener =l;     
	   }
}
