/*
 * Renders text into a TextView, replacing each tag written as "[/name]" with an inline image
 * chosen by name. setFaceImage walks the text one character at a time, appending plain characters
 * and collecting a tag's name until its "]", then asks getFaceImage for a drawable id; 0 means no
 * image, so the bare name is written instead.
 */
package com.drabetro.cloud.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import org.cjyun.yunshangxidu.R;

public class FaceImage {
	
	/**
	 * 设置图片
	 * @param mycontext
	 * @param textView
	 * @param strInfor
	 */
	public static void setFaceImage(Context mycontext, TextView textView,String strInfor) {
		// Null clears the view; empty or whitespace-only text is shown unchanged.
		if(strInfor == null){
			textView.setText("");
			return;
		}else if(strInfor.trim().equals("")){
			textView.setText(strInfor);
			return;
		}
		textView.setText("");
		String strImageId = "";
		int imageRes = 0;
		boolean isImage = false;
		int tagStart = 0;
		String tempStr = "";
		// isImage is true while inside a tag, and every "/" inside a tag is dropped. For "a[/x]b"
		// the view gets "a", then the image for x (or just "x" if x is unknown), then "b".
		for (int i = 0; i < strInfor.length(); i++) {
			tempStr = String.valueOf(strInfor.charAt(i));
			if(isImage){
				if(tempStr.equals("]")){
					imageRes = getFaceImage(strImageId);
					if(imageRes != 0){
						Bitmap bmp = BitmapFactory.decodeResource(mycontext.getResources(), imageRes);
						ImageSpan span = new ImageSpan(mycontext, bmp);
						// The image span covers a one-character placeholder, so each face occupies
						// one character of the text.
						SpannableString sb = new SpannableString("a");
						sb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						textView.append(sb);
						isImage = false;
					}else{
						textView.append(strImageId);
						isImage = false;
					}
				}else if(!tempStr.equals("/")){
					strImageId = strImageId+tempStr;
				}
			}else if(tempStr.equals("[") && i != strInfor.length() - 1 && String.valueOf(strInfor.charAt(i + 1)).equals("/")){
				strImageId = "";
				tagStart = i;
				isImage = true;
			}else{
				textView.append(tempStr);
			}
		}
		// A tag with no closing "]" is written back raw, from its "[" to the end.
		if(isImage){
			textView.append(strInfor.substring(tagStart));
		}
	}
	
	/**
	 * 取出id
	 * @param id
	 */
	public static int getFaceImage(String id){
		// Returns 0 for null, blank or unknown names; otherwise the trimmed name is matched
		// against 23 fixed names mapped to face01 through face23.
		if(id == null || id.trim().equals(""))return 0;
		id = id.trim();
		if(id.equals("奋斗")){
			return R.drawable.face01;
		}else if(id.equals("鼓掌")){
			return R.drawable.face02;
		}else if(id.equals("发怒")){
			return R.drawable.face03;
		}else if(id.equals("色")){
			return R.drawable.face04;
		}else if(id.equals("给力")){
			return R.drawable.face05;
		}else if(id.equals("憨笑")){
			return R.drawable.face06;
		}else if(id.equals("可爱")){
			return R.drawable.face07;
		}else if(id.equals("抓狂")){
			return R.drawable.face08;
		}else if(id.equals("流汗")){
			return R.drawable.face09;
		}else if(id.equals("强")){
			return R.drawable.face10;
		}else if(id.equals("弱")){
			return R.drawable.face11;
		}else if(id.equals("玫瑰")){
			return R.drawable.face12;
		}else if(id.equals("大哭")){
			return R.drawable.face13;
		}else if(id.equals("疑问")){
			return R.drawable.face14;
		}else if(id.equals("鄙视")){
			return R.drawable.face15;
		}else if(id.equals("钱")){
			return R.drawable.face16;
		}else if(id.equals("闭嘴")){
			return R.drawable.face17;
		}else if(id.equals("可怜")){
			return R.drawable.face18;
		}else if(id.equals("惊讶")){
			return R.drawable.face19;
		}else if(id.equals("浮云")){
			return R.drawable.face20;
		}else if(id.equals("打酱油")){
			return R.drawable.face21;
		}else if(id.equals("握手")){
			return R.drawable.face22;
		}else if(id.equals("拳头")){
			return R.drawable.face23;
		}
		return 0;
	}
}
