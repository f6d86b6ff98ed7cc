/*
 * Serializable base DTO holding an emptiness flag and an optional exception; setException keeps
 * bhasException in step with ex, so passing null clears both together.
 */
package com.jalbenix.framework.dto;

import java.io.Serializable;

/**
 * Base class for DTOs, able to carry an exception raised while filling them.
 *
 */
public class BaseDTO implements Serializable {

	
	private static final long serialVersionUID = "com.jalbenix.framework.dto.BaseDTO".hashCode();
	protected boolean isEmpty;
	protected Exception ex=null;
	protected boolean bhasException=false;
	
	public boolean isEmpty() {
		return isEmpty;
	}
	
	public void setEmpty(boolean isEmpty) {
		this.isEmpty = isEmpty;
	}
	
	/**
	 * Always returns null in this class, so a key exists only where a subclass overrides it.
	 */
	public String getKey(){
		return null;
	}
	
	public Exception getException(){
		return ex;
	}
	
	public  boolean hasException(){
		return bhasException;
	}
	
	public  void setException( Exception ex ){
		if( ex!=null ){
			this.ex=ex;
			bhasException=true;
		}else{
			this.ex=null;
			bhasException=false;	
		}
	}
}
