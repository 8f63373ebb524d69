/*
 * Keeps download records in two SQLite tables: downloads_info, with one row per book, and
 * download_info_sections, with one row per section of a book. downloadInfos inserts a book row and
 * any section rows not yet stored; updateDownload and the size updaters change status and sizes;
 * the readers map cursor rows back into value objects. Every database access locks BaseDao.class,
 * so all DAOs built on BaseDao share one lock. sectionMap caches "bookId_sectionId" keys already
 * known to exist, so repeated existence checks skip the query. Most methods catch and drop
 * exceptions, so a failed read returns what it has gathered (an empty list, 0 or false) and a
 * failed write is silent.
 */
package com.dalvezo.client4594.book.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalvezo.client4594.common.db.BaseDao;
import com.dalvezo.client4594.download.vo.CDownLoadParam;
import com.dalvezo.client4594.download.vo.DownloadArticleVO;
import com.dalvezo.client4594.download.vo.DownloadBookVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownLoadDao extends BaseDao{
		
	public DownLoadDao(){
		// The cache belongs to this instance, so a second DownLoadDao starts with an empty map
		// even though it shares the class-level lock.
		sectionMap = new HashMap<String, String>();
	}
	
	/**
	 * 下载状态
	 */
	public final static int DOWNLOADING = 0;
	/**
	 * Status values stored in the status columns; the ascending order puts DOWNLOADING (0) first
	 * and DOWNLOADFINISH (3) last.
	 */
	public final static int DOWNLOADINIT = 1;
	public final static int DOWNLOADPAUSE = 2;
	public final static int DOWNLOADFINISH = 3;
	
	
	/**
	 * Holds only keys for sections known to exist; the value is always "true" and absence means
	 * "not known", not "missing".
	 */
	private Map<String,String> sectionMap ;
	
	
	/**
	 * 根据图书ID 获取下载小项
	 * @param bookId
	 * @return
	 */
	public List<DownloadArticleVO> getDownLoadingSectionById(int bookId){
		Cursor cursor = null;
		List<DownloadArticleVO> list = new ArrayList<DownloadArticleVO>();
		// The shared lock serialises this read with writes from any BaseDao subclass.
		synchronized(BaseDao.class) {
			SQLiteDatabase db = getDBReader();
			try{
				// Rows come back as downloading, then init, then paused, then finished, because
				// that is the numeric order of the status constants.
				cursor = db.rawQuery("select * from download_info_sections where bookId=? order by status asc", new String[] {String.valueOf(bookId)});
				while(cursor.moveToNext()) {
					DownloadArticleVO downloadArticleVO = initSectionVO(cursor);
					list.add(downloadArticleVO);
				}
			}catch(Exception e){
				
			} finally {
				if(cursor != null)cursor.close();
			}
			// If the query or the mapping of a row throws, the rows already added are still
			// returned.
			return list;
		}
	}

	/**
	 *  获取已下载完成的图书集数
	 * @param bookId
	 * @return
	 */
	public int getCountComplete(int bookId) {
		Cursor cursor = null;
		int count = 0;
		synchronized(BaseDao.class) {
			SQLiteDatabase db = getDBReader();
			try{
				// The result is the number of finished sections for the book, for example 4 rows
				// gives 4, and it is 0 when there are none or the query fails.
				cursor = db.rawQuery("select sectionId from download_info_sections where bookId=? and status=?", new String[] {String.valueOf(bookId),String.valueOf(DOWNLOADFINISH)});
				if(cursor.getCount() > 0){
					count = cursor.getCount();
				}
			}catch(Exception e){
				
			} finally {
				if(cursor != null) cursor.close();
			}
			return count;
		}
	}
	
	
	/**
	 * 保存下载信息
	 */
	public int downloadInfos(CDownLoadParam param){
		// Neither the book VO nor the list may be null: the calls below are outside any try block,
		// so a null throws NullPointerException to the caller.
		DownloadBookVO downloadBookVO = param.getDownloadBookVO();
		List<DownloadArticleVO> list = param.getDownloadArticleList();
		int result = 0;
		// An existing book row is left as it is, so book fields sent on a later call are not
		// written.
		if(!isBookExist(downloadBookVO.getBook_id())){
			saveDownloadInfos(downloadBookVO);
		}
		for(DownloadArticleVO vo : list){
			if(!isSectionExist(vo.getBook_id(),vo.getSection_id())) {
				saveDownloadSections(vo);
				// The result only says whether any section was new: with 3 sections of which 2 are
				// stored, one insert runs and 1 is returned; if all 3 are stored, 0 is returned.
				result = 1;
			}
		}
		return result;
	}
	
	/**
	 * 更新下载状态（按小项，或无小项时按图书）
	 * @param param
	 */
	public void updateDownload(CDownLoadParam param){
		List<DownloadArticleVO> list = param.getDownloadArticleList();
		// A null list switches to the whole-book update, while an empty list updates nothing.
		if(list != null){
			for(DownloadArticleVO vo : list){
				updateDownStatusBySectionId(vo);
			}
		} else {
			DownloadBookVO vo = param.getDownloadBookVO();
			if(vo != null){
				updateDownStatusByBid(vo);
			}
		}
	}
	
	
	/**
	 * 保存下载信息
	 * @param info
	 */
	private void saveDownloadInfos(DownloadBookVO info){
    	Cursor cursor = null;
		synchronized(BaseDao.class) {
			SQLiteDatabase db = getDBWriter();
			try{
				    // This insert does not check for an existing row; downloadInfos calls
				    // isBookExist first.
				    String sql = "insert into downloads_info(bookId,bookName,bookImageUrl,performer,r_rank,status,completenum,uncompletenum,ctime) values (?,?,?,?,?,?,?,?,?)";
			        Object[] bindArgs = {info.getBook_id(),
						        		info.getBook_name(),
						        		info.getBook_imageurl(),
						        		info.getPerformer(),
						        		info.getR_rank(),
						        		info.getStatus(),
						        		info.getCompletenum(),
						        		info.getUncompletenum(),
						        		info.getCtime()};
			        db.execSQL(sql, bindArgs);
			}catch(Exception e){}
			finally {
				if(cursor != null) cursor.close();
			}
		}
	}
	/**
	 *  保存下载小项
	 * @param info
	 */
	private void saveDownloadSections(DownloadArticleVO info){
    	Cursor cursor = null;
		synchronized(BaseDao.class) {
			SQLiteDatabase db = getDBWriter();
			try{
			        String sqlsections ="insert into download_info_sections(bookId,sectionId,sectionName,sectionIndex,downloadUrl,fileSize,completeSize,status,playLength,mp3name,ctime) values (?,?,?,?,?,?,?,?,?,?,?)";
			        Object[] sectionsArgs = {
			        						info.getBook_id(),
			        						info.getSection_id(),
			        						info.getSection_name(),
			        						info.getSection_index(),
			        						info.getDownload_url(),
			        						info.getFileSize(),
			        						info.getCompleteSize(),
			        						info.getStatus(),
			        						info.getPlaylength(),
			        						info.getMp3_name(),
			        						info.getCtime()
			        						};
			        db.execSQL(sqlsections, sectionsArgs);
			        // The key is cached only after execSQL returns, so an insert that throws
			        // leaves the section unknown to the cache.
			        sectionMap.put(info.getBook_id() + "_" + info.getSection_id(),"true");
			}catch(Exception e){
				
			}finally {
				if(cursor != null) cursor.close();
			}
		}
	}
	/**
	 * 跟新下载状态 By SectionId
	 * @param info
	 */
	private void updateDownStatusBySectionId(DownloadArticleVO info){
    	Cursor cursor = null;
		synchronized(BaseDao.class) {
			SQLiteDatabase db = getDBWriter();
			try{
			        // Only status changes; fileSize and completeSize keep their stored values.
			        String sqlsections ="update download_info_sections set status=? where bookId=? and sectionId=?";
			        Object[] sectionsArgs = {
			        						info.getStatus()
			        						,info.getBook_id()
			        						,info.getSection_id()
			        						};
			        db.execSQL(sqlsections, sectionsArgs);
			}catch(Exception e){
				
			}finally {
				if(cursor != null) cursor.close();;
			}
		}
	}
	
	/**
	 * 跟新下载状态 By BookId
	 * @param vo
	 */
	private void updateDownStatusByBid(DownloadBookVO vo){
    	Cursor cursor = null;
		synchronized(BaseDao.class) {
			SQLiteDatabase db = getDBWriter();
			try{
			        // The status is first written to every section of the book and then, below, to
			        // the book row, so both tables end with the same value.
			        String sqlsections ="update download_info_sections set status=? where bookId=?";
			        Object[] sectionsArgs = {
			        						vo.getStatus()
			        						,vo.getBook_id()
			        						};
			        db.execSQL(sqlsections, sectionsArgs);
			        
			        // 更改图书下载状态
			         sqlsections ="update downloads_info set status=? where bookId=?";
			         sectionsArgs = new Object[]{
			        						vo.getStatus()
			        						,vo.getBook_id()
			        						};
			        db.execSQL(sqlsections, sectionsArgs);
			        
			}catch(Exception e){
				
			}finally {
				if(cursor != null) cursor.close();;
			}
		}
	}
	
	/**
	 * 跟新文件大小
	 * @param info
	 */
	public void updateDownFileSize(DownloadArticleVO info){
    	Cursor cursor = null;
		synchronized(BaseDao.class) {
			SQLiteDatabase db = getDBWriter();
			try{
			        // This writes status together with fileSize, so the caller's VO must carry the
			        // current status or it will overwrite the stored one.
			        String sqlsections ="update download_info_sections set fileSize=?,status=?  where bookId=? and sectionId=?";
			        Object[] sectionsArgs = {
			        						info.getFileSize()
			        						,info.getStatus()
			        						,info.getBook_id()
			        						,info.getSection_id()
			        						};
			        db.execSQL(sqlsections, sectionsArgs);
			}catch(Exception e){
				
			}finally {
				if(cursor != null) cursor.close();;
			}
		}
	}
	/**
	 * 跟新文件完成大小
	 * @param info
	 */
	public void updateDownCompleteSize(DownloadArticleVO info){
    	Cursor cursor = null;
		synchronized(BaseDao.class) {
			SQLiteDatabase db = getDBWriter();
			try{
			        // Only the progress size changes, so this can run often during a transfer
			        // without touching status.
			        String sqlsections ="update download_info_sections set completeSize=? where bookId=? and sectionId=?";
			        Object[] sectionsArgs = {
			        						info.getCompleteSize()
			        						,info.getBook_id()
			        						,info.getSection_id()
			        						};
			        db.execSQL(sqlsections, sectionsArgs);
			}catch(Exception e){
				
			}finally {
				if(cursor != null) cursor.close();;
			}
		}
	}
	
	/**
	 * 跟新下载状态
	 * @param info
	 */
	private void updateDownArticle(DownloadArticleVO info){
    	Cursor cursor = null;
		synchronized(BaseDao.class) {
			SQLiteDatabase db = getDBWriter();
			try{
			        List<Object> sectionsArgs = new ArrayList<Object>();
			        String fileSizeStr ="";
			        // Zero or negative sizes are left out, so a VO without a size never clears a
			        // stored one.
			        if(info.getFileSize() > 0){
			        	fileSizeStr = " fileSize=?, ";
			        	sectionsArgs.add(info.getFileSize());
			        }
			        String completeSize = "";
			        if(info.getCompleteSize() > 0){
			        	completeSize = " completeSize=?, ";
			        	sectionsArgs.add(info.getCompleteSize());
			        }
			        // The arguments are added in the same order as the placeholders: the optional
			        // sizes first, then status, bookId and sectionId.
			        String sqlsections ="update download_info_sections set "+fileSizeStr+completeSize+"status=? where bookId=? and sectionId=?";
			        sectionsArgs.add(info.getStatus());
			        sectionsArgs.add(info.getBook_id());
			        sectionsArgs.add(info.getSection_id());
			        db.execSQL(sqlsections, sectionsArgs.toArray());
			}catch(Exception e){
				
			}finally {
				if(cursor != null) cursor.close();;
			}
		}
	}
	
	/**
	 * @param bid
	 * @return
	 */
	private boolean isBookExist(int bid){
		boolean retvalue = false;
    	Cursor cursor = null;
		synchronized(BaseDao.class) {
			SQLiteDatabase db = getDBReader();
			try{
				cursor = db.rawQuery("select status from downloads_info where bookId=?", new String[] {String.valueOf(bid)});
				// Any row for the book counts as existing; the selected status column is not read.
				if(cursor.getCount() > 0){
					retvalue =  true;
				}
			}catch(Exception e){
				
			}finally {
				if(cursor != null) cursor.close();;
			}
		}
		return retvalue;
	}
	
	
	/**
	 * @param bid
	 * @param sid
	 * @return
	 */
	private boolean isSectionExist(int bid,int sid){
		Cursor cursor = null;
		String key = bid+"_"+sid;
		// Only positive lookups are cached, so a section that is not stored is queried again on
		// every call.
		if(sectionMap.get(key) == null) {
			synchronized(BaseDao.class) {
				SQLiteDatabase db = getDBReader();
				try{
					cursor = db.rawQuery("select bookId from download_info_sections where bookId=? and sectionId=?", new String[] {String.valueOf(bid), String.valueOf(sid)});
					if(cursor.moveToFirst()){
						sectionMap.put(key,"true");
					}
				}catch(Exception e){
					e.printStackTrace();
				} finally {
					if(cursor != null) {
						cursor.close();
					}
				}
			}
		}
		// True only when the key was cached before the call or the query found a matching row.
		return sectionMap.get(key) == null ? false :true;
	
	}
	
	
	/**
	 * When no row matches, or the query fails, an empty DownloadBookVO is returned rather than
	 * null.
	 */
	private DownloadBookVO getBookById(int bid){
		Cursor cursor = null;
		DownloadBookVO downloadBookVO = new DownloadBookVO();
		synchronized(BaseDao.class) {
			SQLiteDatabase db = getDBReader();
			try{
				cursor = db.rawQuery("select * from downloads_info where bookId=?", new String[] {String.valueOf(bid)});
				if(cursor.moveToNext()) {
					downloadBookVO = initBookVO(cursor);
					
				}
			}catch(Exception e){
				
			} finally {
				if(cursor != null)cursor.close();
			}
			return downloadBookVO;
		}
	}
	
	
	 private DownloadBookVO initBookVO(Cursor cursor) {
			DownloadBookVO downloadBookVO = new DownloadBookVO();
			// Columns are looked up by name, so these names must match the downloads_info schema.
			downloadBookVO.setBook_id(cursor.getInt(cursor.getColumnIndex("bookId")));
			downloadBookVO.setBook_name(cursor.getString(cursor.getColumnIndex("bookName")));
			downloadBookVO.setBook_imageurl(cursor.getString(cursor.getColumnIndex("bookImageUrl")));
			downloadBookVO.setCompletenum(cursor.getInt(cursor.getColumnIndex("completenum")));
			downloadBookVO.setCtime(cursor.getLong(cursor.getColumnIndex("ctime")));
			downloadBookVO.setPerformer(cursor.getString(cursor.getColumnIndex("performer")));
			downloadBookVO.setR_rank(cursor.getInt(cursor.getColumnIndex("r_rank")));
			downloadBookVO.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
			downloadBookVO.setUncompletenum(cursor.getInt(cursor.getColumnIndex("uncompletenum")));
			return downloadBookVO;
		}
	 
	 private DownloadArticleVO initSectionVO(Cursor cursor) {
		 DownloadArticleVO downloadArticleVO = new DownloadArticleVO();
		 // The section columns read here mirror the ones written by saveDownloadSections.
		 downloadArticleVO.setBook_id(cursor.getInt(cursor.getColumnIndex("bookId")));
		 downloadArticleVO.setCompleteSize(cursor.getInt(cursor.getColumnIndex("completeSize")));
		 downloadArticleVO.setCtime(cursor.getInt(cursor.getColumnIndex("ctime")));
		 downloadArticleVO.setDownload_url(cursor.getString(cursor.getColumnIndex("downloadUrl")));
		 downloadArticleVO.setFileSize(cursor.getInt(cursor.getColumnIndex("fileSize")));
		 downloadArticleVO.setMp3_name(cursor.getString(cursor.getColumnIndex("mp3name")));
		 downloadArticleVO.setPlaylength(cursor.getInt(cursor.getColumnIndex("playLength")));
		 downloadArticleVO.setSection_id(cursor.getInt(cursor.getColumnIndex("sectionId")));
		 downloadArticleVO.setSection_index(cursor.getInt(cursor.getColumnIndex("sectionIndex")));
		 downloadArticleVO.setSection_name(cursor.getString(cursor.getColumnIndex("sectionName")));
		 downloadArticleVO.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
		 return downloadArticleVO;
	 }
    
	
}
