/*
 * Plain data holder for one contact, whose public fields can be read and written directly or
 * through getters and setters. Each constructor fills only some fields and leaves the rest null or
 * zero. Only the int constructor and setID set the numeric id. Only the four-String constructor
 * and set_contact_id set the String contact id, and only that constructor and set_image set the
 * image.
 */
package com.bravilio;

public class Contact {


	/**
	 * _id stays 0 unless the int constructor or setID sets it, and it is separate from the String
	 * _contact_id.
	 */
	public int _id;
	public String _name;
	public String _phone_number;
	public String _email;
	public String _contact_id;
	public String _image;




	public String get_contact_id() {
		return _contact_id;
	}
	public void set_contact_id(String _contact_id) {
		this._contact_id = _contact_id;
	}
	// Empty constructor
	public Contact(){
		
	}
	// constructor
	public Contact(int id, String name, String _phone_number, String _email){
		this._id = id;
		this._name = name;
		this._phone_number = _phone_number;
		this._email = _email;
	}

	// constructor
	public Contact(String name, String _phone_number, String _email){
		this._name = name;
		this._phone_number = _phone_number;
		this._email = _email;
	}

	// constructor
	public Contact(String name, String _phone_number){
		this._name = name;
		this._phone_number = _phone_number;
	}
	
	
	/**
	 * Argument order differs from the other constructors: the contact id comes first and the name
	 * second, and the fourth String is the image, not an email.
	 */
	public Contact(String _contact_id, String _name, String _phone_number,String _image) {
		
		this._contact_id = _contact_id;
		this._name = _name;
		this._phone_number = _phone_number;
		this._image=_image;
	}
	
	// getting ID
	public int getID(){
		return this._id;
	}

	// setting id
	public void setID(int id){
		this._id = id;
	}

	// getting name
	public String getName(){
		return this._name;
	}

	// setting name
	public void setName(String name){
		this._name = name;
	}

	// getting phone number
	public String getPhoneNumber(){
		return this._phone_number;
	}

	// setting phone number
	public void setPhoneNumber(String phone_number){
		this._phone_number = phone_number;
	}

	// getting email 
	public String getEmail(){
		return this._email;
	}

	// setting email
	public void setEmail(String email){
		this._email = email;
	}

	// getting image
	public String get_image() {
		return _image;
	}
	public void set_image(String _image) {
		this._image = _image;
	}
}
