/*
 * Looks up words in dictionary data kept as raw resources and returns a sozler holding a headword
 * list and an explanation. For choices 1 to 3, get_data reads an 8-byte entry of the dictionary's
 * _i index, located from the first one or two characters through PosChar, and loads the block of
 * the main file it points to, caching it in Oldbx. Choice 4 reads the whole dic4 file and choice 5
 * queries Veri instead. Byte searches then find the line that starts with the word, and ayikla
 * cuts lines at CR LF and fields at tab.
 */
package paket.frtr;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Locale;

public class sozluk {
	 Context context;
	 byte[] tab=new byte[]{9};
	 byte[] enter=new byte[]{13,10};//expected windows
	 
	 /**
	  * A character's position in this string is its digit in the _i index offsets, so the order
	  * must match the index files.
	  */
	 String alfabe=" a\u00e0\u00e2bc\u00e7de\u00e9\u00ea\u00e8fgh\u0131i\u00ec\u00eejklmno\u00f6\u00f4pqrs\u015ftu\u00fcvwxyz";
	 
	 byte[] Oldbx=null;
	 int OldStart;
	 int oldchoice=1;//1=fr,2=tr 3=alt,4=irregular
	 
	 public sozluk(Context context){
		this.context=context;
	 }
	 
	/**
	 * Returns null for an empty word, a missing or empty index entry, or no match; choice 5 never
	 * returns null.
	 */
	public sozler getvalue(int choice,String word_str,int type) {
		//choice 1=fr 2=tr 3=alt,4= irregular,5=mean
		//type 0=explanation with word list,1=exact entry search,otherwise =explanation only
		sozler result=new sozler();
		String word_str2=word_str.trim();
		result.type=choice;
		byte[] bx;
		String word;
		if(choice==5){
			Veri command = new Veri (context);
			
			if(type==0){
				ArrayList<String> value=command.getWords(word_str2);
				
				if(value!=null){
					for(int i=0;i<value.size();i++){
						// The first suggested word replaces the query, so the explanation is for
						// it, e.g. ["chat","chaton"] gives the entry of "chat".
						if(i==0)word_str2=value.get(i);
						result.stringArrayList.add(value.get(i));
					}
				}
			}
			
			detay dsc= command.getDsc(word_str2);
			command.close();
			if (dsc!=null) {
				result.aciklama=dsc.desc;
				result.type=dsc.id;
			}
			return result;
						
		}
		if(word_str2.length()==0){return null;}
	    // A one-character query becomes e.g. "a " so get_data can read charAt(1).
	    if(word_str2.length()<2 && choice<3 ){
	    	// the index of dic1 and dic2 is keyed by the first two characters
	    	word_str2=word_str2+" ";
	    }
	    
		if(choice==1){
		       word=word_str2.toLowerCase(new Locale("fr"));	       
		       bx=this.get_data(choice,"dic1",word);
			}
		   else if(choice==2){
			   word=word_str2.toLowerCase(new Locale("tr"));
			   bx=this.get_data(choice,"dic2",word);
		   }

	    else if(choice==3){
		     word=word_str2.toLowerCase(new Locale("fr"));		   
		     bx=this.get_data(choice,"dic3",word);
	      }
	    else if(choice==4){	   
		     word=word_str2.toLowerCase(new Locale("fr"));
		     bx=this.readFile(context, "dic4");
		     }else{
		    	 word="";bx=null;
		     }
	    
	    // Recorded after get_data, so the next call's cache check compares against this call's
	    // choice.
	    oldchoice=choice;
		if(bx ==null){
	    	return null;
	    }
		
		
	    int s;
	    if(type==1){
	    	byte[] ara;
	    	// The exact search uses the query as typed, not lower-cased: newline, word, tab.
	    	ara=this.getAra(word_str2,type);
	    	s=indexOf(bx, ara);    		
	    }else if(choice!=4){	    	
	    	s=this.SindexOf(bx,word_str2,choice);
	    }else{
	    	//burası sadece dic4 için
	    	byte[] wordb,wordab;
	    	
	    	String word2=word_str2.toUpperCase(new Locale("fr"));
	    	
	    	wordb=this.getAra(word, type);
	    	wordab=this.getAra(word2, type);
	    	s=this.indexOf(bx, wordb, wordab);
	    	
	    	//eğer sonuç bulunamazsa aralarında \t ya da ; ya da / olan hallerine bakar
	    	if(s==-1){
	    		// Each fallback walks back from the hit to the newline that starts its line, so s
	    		// again points at a line start.
	    		s=this.SerachIrregular(bx, "\t"+word, "\t"+word2);
	    		if(s==-1){
	    			s=this.SerachIrregular(bx, ";"+word, ";"+word2);
		    		if(s==-1) s=this.SerachIrregular(bx, "/"+word, "/"+word2);
	    		}
	    		
	    	}
	    	
			
	    }
	    if(s== -1){		
			return null;
		}
	    
	    // Starting one byte before the leading newline keeps the CR of the CR LF before it, so bx
	    // begins with a separator and ayikla entry 2 is the matched line.
	    ByteBuffer bbuf= ByteBuffer.wrap(bx);
	    	 ((Buffer) bbuf).position(s-1);
	    
	    // sz counts from s-1 to the end, e.g. length 100 and s 40 copy 61 bytes.
	    int sz=bx.length-s+1;	    
	    byte[] bxOld=new byte[sz];
	    bbuf.get(bxOld,0,sz);
	    bx=bxOld;
	   	 

	    if(type==0){//arama işlemi
	    
	    byte[] wordb,deger;
	    // Collects at most 149 lines from the match on: each line's first tab field goes to the
	    // list and the whole first line becomes the explanation; a missing or empty line stops the
	    // loop.
	    for(int i=2;i<=150;i++){
	    	wordb=this.ayikla(bx,i,enter);
	    	if(wordb==null) break;
	      	
	       	deger=this.ayikla(wordb, 1, tab);	    
	    	word=new String(deger);
	    	result.stringArrayList.add(word);
	    	
	    	if(i==2) result.aciklama = this.formatb(wordb);
	    	
	    }
	    }else{
	    	byte[] bxOldZip=this.ayikla(bx,2,enter);
		    result.aciklama =this.formatb(bxOldZip);
	    }
					
		return result;	
   }
	
	public byte[] getAra(String word,int type){
		if(word==null) return null;
	   	 // Builds newline plus word, plus a tab for type 1, e.g. "chat" with type 1 gives
	   	 // 10,c,h,a,t,9.
	   	 byte[] wordb=word.getBytes();
	   	 
	   	 
	   	 byte[] ara=new byte[wordb.length+1];// leading newline
	   	 if(type==1) ara=new byte[wordb.length+2];// leading newline and trailing tab
	   	 ara[0]=10;
	   	 for(int i=0;i<wordb.length;i++){
	  		  ara[i+1]=wordb[i];	    		 
	    }
	   	if(type==1){
	  		  ara[wordb.length+1]=tab[0];
	  	  }
	   	
	   	
	   	return ara;
	   
	}
	
	public byte[] get_data(int choice,String dic,String word){
		char c0 = word.charAt(0);
		char c1;
		byte[] b;
		long l_start=0;
		String file=dic+"_i";
		if(choice==1){
			c1=word.charAt(1);
			// Entries are 8 bytes in a square table of alfabe.length() rows; with indexes p0, p1
			// and n characters the entry starts at (p0*n+p1)*8, e.g. 2 and 3 give (2n+3)*8. Choice
			// 3 keys on the first character only.
			l_start=(PosChar(c0) * alfabe.length()+PosChar(c1))*8;
			b=readFile(context, file, l_start,8);
		}else if(choice==2){
			c1=word.charAt(1);
		   l_start=(PosChar(c0) * alfabe.length()+PosChar(c1))*8;
		   b=readFile(context, file, l_start,8);
		}
		else
		    {l_start=PosChar(c0)*8;
		    b=readFile(context, file, l_start,8);}
		int k = 0;
		
		// first four bytes: little-endian start offset
		for (int i = 0; i < 4; i++){
			int v = b[i];
			// Turns a signed byte into 0..255, e.g. -16 becomes 240; bytes 16,39,0,0 give 16 +
			// 39*256 = 10000.
			if (v < 0) v+=256;
			k+=(v * (int) Math.pow(256, i));
		}
		
		int k2 = 0;
		
		// next four bytes: little-endian length
		for (int ij = 4; ij < 8; ij++){
			int v = b[ij];
			if (v < 0) v+=256;
			k2+=(v * (int) Math.pow(256, ij - 4));
		}
		
		// A top byte of 128 or more overflows int and gives a negative offset; a length below 1
		// means no block for this prefix.
		if(k<0)return null;
		if(k2<1)return null;
		byte[] bx;
		byte[] bxOld;
		
		// The last block is reused only when one was read and both the dictionary choice and
		// the start offset match.
		if(oldchoice==choice && OldStart==k && Oldbx!=null){
			bxOld=Oldbx;
		}else{
			bxOld=null;
			OldStart=k;
			try{
				// Reads k2 bytes at offset k; only choices 1 and 2 go through kripto.Decrypt, and
				// the raw bytes are kept if it throws.
				bxOld=readFile(context, dic, k, k2);
				String key="YOUR_DICTIONARY_KEY";
				if(choice<3) try{
					bx = kripto.Decrypt(bxOld, key);
				}catch(Exception x){
					bx=bxOld;
				}else bx=bxOld;
				bxOld=bx;
			}catch(NumberFormatException x){}
			Oldbx=bxOld;
		}
			
		return bxOld;
	}
	

    /**
     * Linear scan; a character not in alfabe gives 0, the same as the first one.
     */
    public int PosChar(char chr)
    {
        int result = 0;
        
        for (int i = 0; i < alfabe.length(); i++)
        {
            if (alfabe.charAt(i) == chr)
            {
                result = i;
                break;
            }
        }
        
        return result;
    }
    
    /**
     * Finds word0 or word1, accepting either's byte at each position, then backs up to the newline
     * before the hit; -1 if either step fails.
     */
    public int SerachIrregular(byte[] haystack, String word0,String word1)
	  {
    	byte[] ara=new byte[1];
    	byte[] bwordno0=word0.getBytes();
        byte[] bword1=word1.getBytes();
        
        int s=indexOf(haystack, bwordno0, bword1);
	    	 if(s!=-1){
	    		 ara[0]=10;
	    		 s=bindexOf(haystack, ara,s);                              
	    	 }
	    
	     
         return s;

	  }
	    
	public int indexOf(byte[] bx, byte[] ara) {
		int s=-1;
	 	 for(int i=0;i<=bx.length-ara.length-1;i++){

	     	 s=i;
	     	 for(int j=0;j<=ara.length-1;j++){
	     		  if(!(bx[i+j]==ara[j])){
	     			 s=-1;
	     			  break;
	     		  }
	     	  }

	       if (s!=-1) break;
	      }
	 	    
	 	    return s;
	    }
	
		//arama sonucu normal olarak ilk ararken bulunan başlangıç noktasına eşit döndürür
		public int indexOf(byte[] bx, byte[] ara,int s) {
			
			 if(bx==null) return -1;
			 int i=s;
			 while( i < bx.length - ara.length + 1 ) {				 
			      if( bx[i]==ara[0] )	{
			         int j = 1;
			         while( j < ara.length && bx[i+j] == ara[j] ) j++;
			         if( j == ara.length ) return i;
			   }
			  i++;
			 }
		     return -1;
		  }
		
		//method overloaded to search for words started by capital or not
		  public int indexOf(byte[] bx, byte[] ara2, byte[] ara) {
			 // Only the shorter pattern's length is compared, and either pattern's byte is
			 // accepted at each position, so newline+voir with newline+VOIR also matches
			 // newline+Voir.
			 if(bx==null) return -1;
			 int i=0;
			 int l=ara2.length;
		     if(ara.length<l) l=ara.length;
		     
		  while( i < bx.length - l + 1 ) {
		      if( bx[i]==ara2[0] || bx[i]==ara[0])	{
		         int j = 1;
		         while( j < l && (bx[i+j] == ara2[j] || bx[i+j] == ara[j]) ) j++;
		         if( j == l ) return i;
		   }
		  i++;
		 }
		        
		     
		     return -1;
		  }
		  
		  /**
		   * Scans back from end to the nearest start of b2; with the one-byte newline passed by
		   * SerachIrregular only the first test applies.
		   */
		  public int bindexOf(byte[] b1, byte[] b2,int end) {
		    
		    int matchindex = -1;   
		    int x=end;    
		    again: for ( ; x>=0; x-- ) {   
		        if( b1[x]==b2[0] ) { 
		            for( int y=1; y <=b2.length-1; y++ ) {           
		                if( b1[x+y]!=b2[y] ) {
		                    continue again;
		                }
		            }
		            matchindex = x;
		            break;
		        }
		    }
		    return matchindex;
		  }   
	
	
	public int SindexOf(byte[] haystack,String word,int choice){
		
		  if(word.length()<2) return -1;
		  String capital;
		  String lang="fr";
		  if(choice==2) lang="tr";
		  word= word.toLowerCase(new Locale(lang));
		  // e.g. "paris" gives newline+paris and newline+Paris; both are searched in full and the
		  // earlier hit wins.
		  capital="\n"+(word.substring(0, 1)).toUpperCase(new Locale(lang))+word.substring(1, word.length());
		  word="\n"+word;
		  int s;
		  int s1;
		  if(haystack==null) return -1;
		  s= this.indexOf(haystack, word.getBytes());
		  s1= this.indexOf(haystack, capital.getBytes());
		  if(s1>-1 && (s1<s||s==-1)) s=s1;//whichever of the lower-case and capitalised forms comes first is used
		  return s;
    }
	
	//haystack: The byte array that has data in it
	//data_in: identifier of the end of the row
	//choice: identifier of the choice to be returned 
	//eg in a row dog woof xxxx, if the second argument is tab, and choice is 2, pulls out the second word
	 public byte[] ayikla(byte[] haystack, int choice,byte[] data_in) {
			 byte[] b;
			  int x=0;
			  int y=0;
			  // After each found separator x is one past its first byte; the copy below adds
			  // data_in.length-1 to skip the rest of it.
			  for(int i=1;i<choice;i++){
			 x=this.indexOf(haystack, data_in,x); 
			 if(x==-1) break;
			 x++;
			 }
			 
			 if(x==-1) return null;
			 if(choice>1 && x<1) return null;
			 
			 y=this.indexOf(haystack, data_in,x); 
			 if(y<1) y=haystack.length;       
			 
			     // e.g. bytes CR LF a b CR LF with choice 2: x is 1, y is 4, so 4-1-2+1 = 2 bytes
			     // from index 2, "ab"; with no later separator y is the array length.
			     b = new byte[y-x-data_in.length+1];
			 	 System.arraycopy( haystack, x+data_in.length-1,b, 0, b.length );
			 	 
			 	 // An empty field yields null, which getvalue treats as the end of the list.
			 	 if(b.length==0) return null;
			 	
			 	 return b;
		}
	 
	
	 
	 public String formatb(byte[] bx){
		 String word_str="";
		 try {
			word_str =new String(bx, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		};
		return word_str;
	 }
	 
	 
	 public byte[] readFile(Context context, String dic,long start,int length) {
		    // Looks the resource up by name in res/raw, skips start bytes and fills length bytes
		    // with one read call; bytes it does not deliver stay zero.
		    int resId = context.getResources().getIdentifier(dic, "raw", context.getPackageName());
		    InputStream inputStream = context.getResources().openRawResource(resId);
		    byte[] bx=new byte[length];
		   

		    try {
		    	
		    	if(start>0){
	               inputStream.skip(start);
		          }
		          inputStream.read( bx,0,length );	    	
		    	inputStream.close();
		        
		    } catch (IOException e) {
		    	e.printStackTrace();
		    }
		    return bx;
		}
	 
	 public  byte[]  readFile(Context context, String dic) {
		 int resId = context.getResources().getIdentifier(dic, "raw", context.getPackageName());
		 InputStream inputStream = context.getResources().openRawResource(resId);
		 byte[] b=null;
		   

		 try {
		    int size = inputStream.available();
		    b = new byte[size];
            inputStream.read( b,0,size );	    	
		    inputStream.close();
		 } catch (IOException e) {
		        e.printStackTrace();
		 }
		    
		

		 return b;
	}
}
