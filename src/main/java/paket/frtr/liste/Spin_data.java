/*
 * Holds one spinner entry: mId is what listeners and loadData match on, mTitle the shown text,
 * mSize a text-size step.
 */
package paket.frtr.liste;

public class Spin_data {

	 public String mId;
	 public String mTitle;
	 public int mSize;
	   
	 public Spin_data(String Id,String Title) {
	          mId=Id;
	          mTitle=Title;
	          mSize=0;
	 }
	 public Spin_data(String Id,String Title,int size) {
          mId=Id;
          mTitle=Title;
          mSize=size;
	 }
	   
	 @Override
	 public String toString() {
	        return mTitle;
	  }
}
