/*
 * Tracks which news items have been opened and colours their titles to match. Read state is stored
 * as rows in newsReadedTable, each holding a content id and a read flag, reached through
 * DatabaseManager with a fresh CmsDao on every call. markNewsRead checks before saving, so
 * repeated calls for one id store a single row; the apply methods switch text to the lighter grey
 * used for read items.
 */
package com.drabetro.cloud.database;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.drabetro.cloud.entities.NewReadedItem;
import com.drabetro.cloud.views.CmsLinearLayout;
import com.drabetro.cloud.views.CmsRelativeLayout;
import com.cmstopcloud.librarys.utils.AppUtil;

import java.util.List;

import org.cjyun.yunshangxidu.R;

public class NewsReadedHelper {
	/**
	 * isNewsReaded
	 * 
	 * @param context
	 * @param newsid
	 * @return 是否已读
	 */
	public static boolean isNewsReaded( Context context,String newsid) {
		// True when a row's contentid equals newsid, which is bound as a query argument.
		return DatabaseManager.getInstance(context).exists(new CmsDao<NewReadedItem>(context), NewReadedItem.class, "newsReadedTable", " where contentid = ?", new String[] { newsid });
	}
	
	/**
	 * 获取所有的已读条目
	 * @param context
	 */
	public static List<NewReadedItem> getReadedItems(Context context){
		// An empty where clause and no arguments return every row.
		return DatabaseManager.getInstance(context).queryList(new CmsDao<NewReadedItem>(context), NewReadedItem.class, "newsReadedTable", "", new String[] {});
	}
	
	/**
	 * markNewsRead
	 * 
	 * @param context
	 * @param newId
	 * @return 返回以前的阅读状态
	 */
	public static boolean markNewsRead(Context context, String newId) {
		// The first call for an id returns false and saves a row with flag 1; later calls find
		// that row and return true without writing.
		boolean isReaded = isNewsReaded(context, newId);
		if(!isReaded){
			NewReadedItem mNewReadedItem = new NewReadedItem(newId, 1);
			saveReadedItem( context, mNewReadedItem);
		}
		return isReaded;
	}
	
	/**
	 * saveReadedItem
	 * 
	 * @param context
	 * @param mNewReadedItem
	 */
	public static  void  saveReadedItem(Context context,NewReadedItem mNewReadedItem  ){
		// The id is passed to AppUtil.addStringToReadedString as well as saved as a table row.
		AppUtil.addStringToReadedString(context, mNewReadedItem.getContentid());
		DatabaseManager.getInstance(context).save(new CmsDao<NewReadedItem>(context), mNewReadedItem);
	}
	
	/**
	 * applyReadedTextColor
	 * 
	 * 1已经被读过设置为浅灰色，其他设置为深灰色
	 * 
	 * @param context
	 * @param readid
	 * @param text
	 */
	public static void applyReadedTextColor(Context context, int readid,
			TextView text) {
		// Only a flag of 1 counts as read; 0 or any other value gives the dark grey.
		if (readid == 1) {
			text.setTextColor(context.getResources().getColorStateList(
					R.color.color_8c8c8c));
		} else {
			text.setTextColor(context.getResources().getColorStateList(
					R.color.color_262626));
		}
	}
	
	public static void applyReadedViewColor(Context context, View view) {
		try{
			// Only these two layout types are recoloured; any other view, including null, is left
			// as is, and a missing colour resource is printed rather than thrown.
			if (view instanceof CmsLinearLayout) {
				CmsLinearLayout cmsview = (CmsLinearLayout) view;
				cmsview.getTextView().setTextColor(context.getResources().getColorStateList(
						R.color.color_8c8c8c));
			} 
			else if (view instanceof CmsRelativeLayout) {
				CmsRelativeLayout cmsview = (CmsRelativeLayout) view;
				cmsview.getTextView().setTextColor(context.getResources().getColorStateList(
						R.color.color_8c8c8c));
			}
		}catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}
}
