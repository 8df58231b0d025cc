package ara.adrija.jqueenrbk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Board view for placing queens and rooks on an 8x8 grid. myRect holds the pieces, hintRect the
 * path of the last piece built, and the Vectors keep the history used by undo and by the path
 * overlay.
 */
public class GameBoard extends ImageView {
    Context context;
	
	//1 - queen, 3 - rook, 0 - empty
	int[][] myRect=null;
	
	int nMax=64;
	private boolean[] clickedRect = new boolean[nMax];
	
	//Placed positions as "row_col", used for undo
	Vector doVec=new Vector();
	
	//Placed piece values, used for undo
	Vector doValVec=new Vector();
			
	// Pointer for Rectangle regions
	Rect[] recArr=null;
	int[] explored;
	int totCnt=0;
	int N=8;
	
	//Cell rectangles of the board
	Rect[][] pos;
	
	//Flag to decide if first move coming
	int firstMove=0;
	
	/**
	 * Scratch grid for the most recently built path: 5 marks a queen path cell, 6 a rook path
	 * cell, and the piece's own cell holds 1 or 3. It is overwritten by every getHintRect call, so
	 * anything kept must be copied.
	 */
	int[][] hintRect=null;
	
	//Cell of every placed piece and the snapshot of its hint rectangle
	Vector myMoveVec=new Vector();
	/**
	 * Parallel to myMoveVec: entry k here is the path snapshot for the cell at entry k there. Both
	 * must always be added and removed together.
	 */
	Vector myMoveVecVal=new Vector();
	/**
	 * One-shot flag; onDraw clears it while drawing, so the overlay of all paths lasts for a
	 * single redraw.
	 */
	boolean hintFlag=false;
	
	public int height;
	public int width;
	/**
	 * The counts must match the pieces in myRect. undo decrements them from the cell value before
	 * clearing the cell.
	 */
	int QUEENCNT=0;
	int ROOKCNT=0;
	int IMPOSSIBLEMOVES=0;
	
	//true - placing queens, false - placing rooks
	boolean isQueen=true;
	
	//Handle undo
	int PREVX=-1;
	int PREVY=-1;
	int PREVVAL=-1;
	
	//Selected cell whose hint gets drawn
	int SELX=-1;
	int SELY=-1;
	
	Bitmap queenBitmap;
	Bitmap rookBitmap;
	
	boolean getMode()
    {
    	return isQueen;
    }
    void setMode(boolean mode)
    {
    	isQueen = mode;
    }
    
    private Canvas mCanvas;
    
    public Canvas getCanvas() {
		return mCanvas;
	}

	public void setCanvas(Canvas mCanvas) {
		this.mCanvas = mCanvas;
	}
    
    /**
     * The grids are not allocated here; onFinishInflate, start or reInit must run before the view
     * is drawn or touched.
     */
    public GameBoard(Context c, AttributeSet attrs)
    {
        super(c, attrs);
        context=c;
      
        QUEENCNT=0;
    	ROOKCNT=0;
    	PREVX=-1;
    	PREVY=-1;
    	PREVVAL=-1;
    	SELX=-1;
    	SELY=-1;
    	IMPOSSIBLEMOVES=0;
    }
    
    /**
     * Allocates the empty grids and decodes both piece bitmaps once, so onDraw only scales them
     * into each cell.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // Reset the counters and the selection to the initial state
        QUEENCNT=0;
    	ROOKCNT=0;
    	PREVX=-1;
    	PREVY=-1;
    	PREVVAL=-1;
    	SELX=-1;
    	SELY=-1;
    	IMPOSSIBLEMOVES=0;
    	
    	firstMove=0;
    	
    	myRect=new int[N][N];
    	hintRect = new int[N][N];
    	
    	//1 - queen, 3 - rook, 5 - path for queen, 6 - path for rook
    	for(int i=0;i<N;i++) {
    		for(int j=0;j<N;j++) {
    			myRect[i][j]=0;
    			hintRect[i][j]=0;
    		}
    	}
    	
		// Decode the bitmap to load the image
    	queenBitmap = BitmapFactory.decodeResource(getResources(),
				R.raw.queen); 
    	rookBitmap = BitmapFactory.decodeResource(getResources(),
				R.raw.rook);
    	for (int i=0;i<nMax;i++)
    	{
    		clickedRect[i]=false;
    	}
         
    }
    
    /**
     * Same reset as start, but hintFlag is left as it is.
     */
    void reInit()
    {
    	QUEENCNT=0;
    	ROOKCNT=0;
    	PREVX=-1;
    	PREVY=-1;
    	PREVVAL=-1;
    	SELX=-1;
    	SELY=-1;
    	IMPOSSIBLEMOVES=0;
    	
    	for(int i=0;i<nMax;i++) {
 			clickedRect[i]=false;
 		 }
    	
    	//Clear the queue and other Vectors
    	doVec.clear();
    	doValVec.clear();
    	myMoveVec.clear();
    	myMoveVecVal.clear();
    	
    	
    	firstMove=0;
    	
    	myRect=new int[N][N];
    	hintRect = new int[N][N];
    	for(int i=0;i<N;i++) {
    		for(int j=0;j<N;j++) {
    			myRect[i][j]=0;
    			hintRect[i][j]=0;
    		}
    	}
    	firstMove=0;
    	
    	invalidate();
    }
    
    /**
     * Full reset to an empty board. firstMove returns to 0, so the next touch places without the
     * move check.
     */
    void start()
    {
    	QUEENCNT=0;
    	ROOKCNT=0;
    	PREVX=-1;
    	PREVY=-1;
    	PREVVAL=-1;
    	SELX=-1;
    	SELY=-1;
    	IMPOSSIBLEMOVES=0;
    	hintFlag=false;
    	firstMove=0;
    	
    	for(int i=0;i<nMax;i++) {
			clickedRect[i]=false;
		 }
    	
    	//Clear the queue and other Vectors
    	doVec.clear();
    	doValVec.clear();
    	myMoveVec.clear();
    	myMoveVecVal.clear();
    	firstMove=0;
    	
    	myRect=new int[N][N];
    	hintRect = new int[N][N];
    	for(int i=0;i<N;i++) {
    		for(int j=0;j<N;j++) {
    			myRect[i][j]=0;
    			hintRect[i][j]=0;
    		}
    	}
    	
    	invalidate();	 
    }
    
    /**
     * Only forces a redraw; the board state is unchanged.
     */
    void answer()
    { 
		invalidate();
    }
    
    /**
     * Sets the one-shot overlay flag. The toast only reflects whether any path snapshot exists.
     */
    void hint()
    {
    	if (myMoveVec.size()<=0)
    		Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "There is nothing to show for the current board position", Toast.LENGTH_SHORT).show();
    	else
    		Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "Showing current board position for possible moves", Toast.LENGTH_SHORT).show();
    	
		hintFlag=true;
		invalidate();
    }
       
    /**
     * Removes the last placed piece and rebuilds hintRect for the piece placed before it. It keeps
     * one snapshot per remaining piece in myMoveVec/myMoveVecVal.
     */
    void undo()
    {
    	if (doVec.size()>0) {
    		//Get the last placed position from doVec
    		String myPos=(String)doVec.elementAt(doVec.size()-1);
    		// Positions are stored as "row_col", e.g. "3_5" gives x=3, y=5.
    		int x=Integer.parseInt(myPos.substring(0, myPos.indexOf("_")));
    		int y=Integer.parseInt(myPos.substring(myPos.indexOf("_")+1,myPos.length()));
    		
    		// The count is adjusted from the cell value, so this must happen before the cell is
    		// set to 0.
    		if (myRect[x][y]==1)
    		{
    			QUEENCNT--;
    		}
    		if (myRect[x][y]==3)
    		{
    			ROOKCNT--;
    		}
    	    		
    		myRect[x][y]=0;
    		doVec.removeElementAt(doVec.size()-1);
    		doValVec.removeElementAt(doValVec.size()-1);
    		
    		// Drops the snapshot that belongs to the removed piece.
    		if (myMoveVec.size()>0) {
    			myMoveVec.removeElementAt(myMoveVec.size()-1);
    			myMoveVecVal.removeElementAt(myMoveVecVal.size()-1);
    		}
    		
    		// The last piece is gone, so everything returns to the initial state. With firstMove
    		// at 0, the next touch is treated as a first move again.
    		if (doVec.size()<=0)
    		{
    			//Clear all the rows
    			for(int i=0;i<N;i++) {
        			for(int j=0;j<N;j++) {
        				myRect[i][j]=0;
        				hintRect[i][j]=0;
        			}
        		}
    			firstMove=0;
    			PREVX=-1;
    			PREVY=-1;
    			myMoveVec.clear();
    			myMoveVecVal.clear();
    			
    			QUEENCNT=0;
    	    	ROOKCNT=0;
    	    	PREVX=-1;
    	    	PREVY=-1;
    	    	PREVVAL=-1;
    	    	SELX=-1;
    	    	SELY=-1;
    	    	IMPOSSIBLEMOVES=0;
    	    	hintFlag=false;
    	    	firstMove=0;
    	    	
    	    	//Clear the queue and other Vectors
    	    	doVec.clear();
    	    	doValVec.clear();
    	    	myMoveVec.clear();
    	    	myMoveVecVal.clear();
    	    	
				//Re-enable the rook selection
				MainActivity.enableSecondPiece();
    		}
    		else {
    			// Rebuilds the path of the piece that is now the latest. The cell is emptied first
    			// because the path checks treat any piece on the row, including the cell itself,
    			// as blocking.
    			String myPos_ = (String)doVec.elementAt(doVec.size()-1);
        		x=Integer.parseInt(myPos_.substring(0, myPos_.indexOf("_")));
        		y=Integer.parseInt(myPos_.substring(myPos_.indexOf("_")+1,myPos_.length()));
        		
        		if (myRect[x][y]==1)
        		{
        			//Empty the cell while the hint is rebuilt
        			myRect[x][y]=0;
        			getHintRectQueen(x, y);
        		}
        		else if (myRect[x][y]==3)
        		{
        			//Empty the cell while the hint is rebuilt
        			myRect[x][y]=0;
        			getHintRectRook(x, y);
        		}
        		
        		//Restore the previous value back
        		myRect[x][y]=Integer.parseInt(doValVec.elementAt(doValVec.size()-1).toString());
        		
        		PREVX=x;
        		PREVY=y;
        		
        		// The rebuild above appended a snapshot for a piece that already has one, so it is
        		// removed again.
        		if (myMoveVec.size()>0) {
        			myMoveVec.removeElementAt(myMoveVec.size()-1);
        			myMoveVecVal.removeElementAt(myMoveVecVal.size()-1);
        		}
    		}
    		
    		
    		invalidate();
    		Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "Reverting back the last move", Toast.LENGTH_SHORT).show();
    		// Rook selection is offered again once no rook remains on the board.
    		if (ROOKCNT<1) 		{
    			//Re-enable the rook selection
				MainActivity.enableSecondPiece();
    		}
    	}
    	else {
    		Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "Nothing to undo", Toast.LENGTH_SHORT).show();
    	}
    }
    
    /**
     * Recomputes the whole layout on every draw from the current view size. It then paints cells,
     * pieces, the last-move frame, the path dots, the optional overlay and the selected piece's
     * path, in that order.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {  	
    	super.onDraw(canvas);
    	int dx=0, dy=0;
    	
    	Paint paint=new Paint();
    	setBackgroundColor(0xFF0099CC);
    	paint.setAlpha(100);
		
		paint.setColor(Color.BLUE);
		Display display = MainActivity.thisPtr.getWindowManager().getDefaultDisplay(); 
		int orientation=display.getOrientation();
		
		int W=getWidth();
		// For an 820 px tall view, H=800 and dy=800/9-1=87. The first dy band stays above the
		// grid, because rows start at (i+1)*dy.
		int H=(getHeight()-20);
		
		// For a 480 px wide view, dx=480/8-1=59.
		dx=(W/N)-1;
		dy=(H/9)-1;
		if (orientation!=0)
			dy=(H/9)-1;
		
		paint.setStrokeWidth(3);
		
		// Realloc the pointer for drawing the rectangles
		totCnt=nMax;
		// recArr and explored are rebuilt on every draw with one entry per cell, indexed
		// row*8+col.
		recArr=new Rect[totCnt];
		explored=new int[totCnt];
		
		for(int i=0;i<totCnt;i++) {
			 recArr[i]=new Rect();
			 explored[i]=0;
		}
		 
		//Cell rectangles, also used for the touch hit test
	    pos=new Rect[N][N];
	    for(int i=0;i<N;i++) {
			for(int j=0;j<N;j++) {
					 pos[i][j]=new Rect(); 
			}
	    }

		//Shadow layer
		paint.setShadowLayer(5, 6, 7, 0xFF00FF00);
			
		int i;
		for(i=0;i<N;i++)
		{
			canvas.drawLine(1, (dy)*(i+1), W-6, (dy)*(i+1),paint);
		}
		// The loop leaves i at 8, so this closes the grid with the ninth line at 9*dy, the bottom
		// of row 7.
		canvas.drawLine(1, (dy)*(i+1), W-6, (dy)*(i+1),paint);
		
		int j;
		for(j=0;j<N;j++)
		{
			canvas.drawLine((dx)*j, dy, (dx)*j, H-11,paint);
		}
		// Likewise the closing vertical line at 8*dx, the right edge of column 7.
		canvas.drawLine((dx)*j, dy, (dx)*j, H-11,paint);
			
		// firstFlag flips once per row to alternate the first cell's colour, and colorFlag
		// alternates the cells within a row. Row 0 starts white and row 1 starts black.
		int colorFlag=0;
		int firstFlag=0;
		int bnd;
			for (i = 0; i < N; i++) {
				for (j = 0; j < N; j++) {
					//Assign the right, left, top, bottom intervals
					//Gap determines the square size
					bnd = 4;
					pos[i][j].left = j * dx + bnd;
					pos[i][j].right = (j + 1) * dx - bnd;
					pos[i][j].top = (i + 1) * dy + bnd;
					pos[i][j].bottom = (i + 2) * dy - bnd;
					
					// Flat index of the cell, 0..63; recArr uses the same bounds without the
					// inset.
					int CNT=(i*N)+(j);
					bnd=0;
					recArr[CNT].left = j * dx + bnd;
					recArr[CNT].right = (j + 1) * dx - bnd;
					recArr[CNT].top = (i + 1) * dy + bnd;
					recArr[CNT].bottom = (i + 2) * dy - bnd;
					 
				 	//First cell of a row alternates its color with the previous row
				 	if (j%N==0)
				 	{
				 		if (firstFlag==0)
				 		{
				 			firstFlag=1;
				 			colorFlag=1;
				 			paint.setColor(Color.WHITE);
				 			canvas.drawRect(pos[i][j], paint);
				 			
				 			//Check myRect queue to draw content
				 			if (myRect[i][j]!=0) {
				 				Rect src ;
				 				if (myRect[i][j]==1) {
				 					src = new Rect(0, 0, queenBitmap.getWidth(), queenBitmap.getHeight());
				 					canvas.drawBitmap(queenBitmap, src, pos[i][j], paint);
				 				}
				 				else if (myRect[i][j]==3) {
				 					src = new Rect(0, 0, rookBitmap.getWidth(), rookBitmap.getHeight());
				 					canvas.drawBitmap(rookBitmap, src, pos[i][j], paint);
				 				}
				 				
				 				//If previous x, y -> highlight the last placed piece
				 				if (PREVX==i && PREVY==j)
				 				{
				 					paint.setColor(Color.RED);
				 					paint.setStyle(Style.STROKE);
				 					canvas.drawRect(pos[i][j], paint);
				 					paint.setStyle(Style.FILL);
				 				}
				 			}
				 			
				 			//Check hintRect queue to draw the row/column/diagonal
				 			if (hintRect[i][j]==5 || hintRect[i][j]==6)
				 			{
				 				paint.setColor(Color.GREEN);
				 				
				 				//Draw a circle inside the cell coordinates
				 				int cx=((pos[i][j].right-pos[i][j].left)/2);
				 				int cy=((pos[i][j].bottom-pos[i][j].top)/2);
				 				int radius=10;
				 				canvas.drawCircle(pos[i][j].left+cx, pos[i][j].top+cy, radius, paint); 	
				 			}
				 		}
				 		
				 		else if (firstFlag==1)
				 		{
				 			firstFlag=0;
				 			colorFlag=0;
				 			paint.setColor(Color.BLACK);
				 			canvas.drawRect(pos[i][j], paint);
				 			
				 			//Check myRect queue to draw content
				 			if (myRect[i][j]!=0) {
				 				Rect src ;
				 				if (myRect[i][j]==1) {
				 					src = new Rect(0, 0, queenBitmap.getWidth(), queenBitmap.getHeight());
				 					canvas.drawBitmap(queenBitmap, src, pos[i][j], paint);
				 				}
				 				else if (myRect[i][j]==3) {
				 					src = new Rect(0, 0, rookBitmap.getWidth(), rookBitmap.getHeight());
				 					canvas.drawBitmap(rookBitmap, src, pos[i][j], paint);
				 				}
				 				
				 				//If previous x, y -> highlight the last placed piece
				 				if (PREVX==i && PREVY==j)
				 				{
				 					paint.setColor(Color.RED);
				 					paint.setStyle(Style.STROKE);
				 					canvas.drawRect(pos[i][j], paint);
				 					paint.setStyle(Style.FILL);
				 				}
				 			}
				 			
				 			//Check hintRect queue to draw the row/column/diagonal
				 			if (hintRect[i][j]==5 || hintRect[i][j]==6)
				 			{
				 				paint.setColor(Color.GREEN);
				 				
				 				//Draw a circle inside the cell coordinates
				 				int cx=((pos[i][j].right-pos[i][j].left)/2);
				 				int cy=((pos[i][j].bottom-pos[i][j].top)/2);
				 				int radius=10;
				 				canvas.drawCircle(pos[i][j].left+cx, pos[i][j].top+cy, radius, paint); 	
				 			}
				 		}	
				 	}
				 	else if (colorFlag==0)
				 	{
				 		 colorFlag=1;
			             paint.setColor(Color.WHITE);
			             canvas.drawRect(pos[i][j],paint);
			             
			             //Check myRect queue to draw content
			             if (myRect[i][j]!=0) {
			            	 Rect src ;
			 				if (myRect[i][j]==1) {
			 					src = new Rect(0, 0, queenBitmap.getWidth(), queenBitmap.getHeight());
			 					canvas.drawBitmap(queenBitmap, src, pos[i][j], paint);
			 				}
			 				else if (myRect[i][j]==3) {
			 					src = new Rect(0, 0, rookBitmap.getWidth(), rookBitmap.getHeight());
			 					canvas.drawBitmap(rookBitmap, src, pos[i][j], paint);
			 				}
			 				
			 				 //If previous x, y -> highlight the last placed piece
			 				if (PREVX==i && PREVY==j)
			 				{
			 					paint.setColor(Color.RED);
			 					paint.setStyle(Style.STROKE);
			 					canvas.drawRect(pos[i][j], paint);
			 					paint.setStyle(Style.FILL);
			 				}			 				
			 			}
		 				
			 			//Check hintRect queue to draw the row/column/diagonal
			 			if (hintRect[i][j]==5 || hintRect[i][j]==6)
			 			{
			 				paint.setColor(Color.GREEN);
			 				
			 				//Draw a circle inside the cell coordinates
			 				int cx=((pos[i][j].right-pos[i][j].left)/2);
			 				int cy=((pos[i][j].bottom-pos[i][j].top)/2);
			 				int radius=10;
			 				canvas.drawCircle(pos[i][j].left+cx, pos[i][j].top+cy, radius, paint); 	
			 			}
			 				
			             
				 	}
				 	else if (colorFlag==1)
				 	{
				 		colorFlag=0;
		                paint.setColor(Color.BLACK);
		                canvas.drawRect(pos[i][j],paint); 
		                
		                //Check myRect queue to draw content
			             if (myRect[i][j]!=0) {
			            	 Rect src ;
			 				if (myRect[i][j]==1) {
			 					src = new Rect(0, 0, queenBitmap.getWidth(), queenBitmap.getHeight());
			 					canvas.drawBitmap(queenBitmap, src, pos[i][j], paint);
			 				}
			 				else if (myRect[i][j]==3) {
			 					src = new Rect(0, 0, rookBitmap.getWidth(), rookBitmap.getHeight());
			 					canvas.drawBitmap(rookBitmap, src, pos[i][j], paint);
			 				}
			 				
			 				 //If previous x, y -> highlight the last placed piece
			 				if (PREVX==i && PREVY==j)
			 				{
			 					paint.setColor(Color.RED);
			 					paint.setStyle(Style.STROKE);
			 					canvas.drawRect(pos[i][j], paint);
			 					paint.setStyle(Style.FILL);
			 				}	
			             }
		                
			 			//Check hintRect queue to draw the row/column/diagonal
			 			if (hintRect[i][j]==5 || hintRect[i][j]==6)
			 			{
			 				paint.setColor(Color.GREEN);
			 				
			 				//Draw a circle inside the cell coordinates
			 				int cx=((pos[i][j].right-pos[i][j].left)/2);
			 				int cy=((pos[i][j].bottom-pos[i][j].top)/2);
			 				int radius=10;
			 				canvas.drawCircle(pos[i][j].left+cx, pos[i][j].top+cy, radius, paint); 	
			 			}
			 				    	
				 	}
				}
			}
			
				//Show the paths of every placed piece once
				if (hintFlag==true) {
					hintFlag=false;
					int myHintRect[][];
					for(int k=0;k<myMoveVec.size();k++) {
						myHintRect = (int[][])myMoveVecVal.elementAt(k);
						if (myHintRect!=null) {
							for(int p=0;p<N;p++) {
								for(int q=0;q<N;q++) {
									
									if (myHintRect[p][q]==5 || myHintRect[p][q]==6)
						 			{
						 				paint.setColor(Color.GREEN);
						 				
						 				//Draw a circle inside the cell coordinates
						 				int cx=((pos[p][q].right-pos[p][q].left)/2);
						 				int cy=((pos[p][q].bottom-pos[p][q].top)/2);
						 				int radius=10;
						 				canvas.drawCircle(pos[p][q].left+cx, pos[p][q].top+cy, radius, paint);
						 			}
								}
							}
						}
					}
					
				}
			
			// Drawn last so the selected piece's path sits on top of everything else.
			drawHintRect(canvas, paint, SELX, SELY);
    } //onDraw Ends
    
    /**
     * Resets the board and re-enables rook selection, since no rook remains.
     */
    public void clearCanvas() {
    	start();
		invalidate();
		MainActivity.enableSecondPiece();
		
		Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "Chess Board is cleared", Toast.LENGTH_SHORT).show();
    }
    
    //Draw the path of the piece on the selected cell
    void drawHintRect(Canvas canvas, Paint paint, int x, int y) {
    	// -1 means nothing is selected.
    	if (x!=-1 && y!=-1)	{
	    	int myHintRect[][];
	    	// Index of the newest snapshot for the selected cell, or -1 if none is found.
	    	int multiFlag=-1;
	    	
	    	//Find the latest hint saved for the selected cell
	    	for(int i=(myMoveVec.size()-1);i>=0;i--) {
	    		Rect curP = (Rect)myMoveVec.elementAt(i);
	    		// Edge comparison, because pos has been reallocated since the snapshot was saved.
	    		if (curP.left==pos[x][y].left && curP.right==pos[x][y].right && curP.top==pos[x][y].top && curP.bottom==pos[x][y].bottom ) {
	    			multiFlag=i;
	    			break;
	    		}
	    	}
	    	
			if (multiFlag!=-1) {
				myHintRect = (int[][])myMoveVecVal.elementAt(multiFlag);
				if (myHintRect!=null) {
					for(int p=0;p<N;p++) {
						for(int q=0;q<N;q++) {
							// A queen cell shows only queen path dots (5) and a rook cell only
							// rook path dots (6).
							if ((myRect[x][y]==1 && myHintRect[p][q]==5) || (myRect[x][y]==3 && myHintRect[p][q]==6))
				 			{
				 				paint.setColor(Color.GREEN);
				 				
				 				//Draw a circle inside the cell coordinates
				 				int cx=((pos[p][q].right-pos[p][q].left)/2);
				 				int cy=((pos[p][q].bottom-pos[p][q].top)/2);
				 				int radius=10;
				 				canvas.drawCircle(pos[p][q].left+cx, pos[p][q].top+cy, radius, paint);
				 			}
						}
					}
				}
			}
			
			//Reset the selection to read default value
			SELX=-1;
			SELY=-1;
			
		}
	}
    
	//Places a queen or a rook on the touched cell when the move is valid
	//Touching an occupied cell selects it to show its path
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
    	float x,y;
    	x = event.getX();
		y = event.getY();   
		
		// Only ACTION_DOWN acts; every event is consumed by returning true.
		switch (event.getAction()) {
		
	    	case MotionEvent.ACTION_DOWN:
	    	{
	    		for (int p=0;p<N;p++)
	    		{
	    			for (int q=0;q<N;q++)
	    			{
	    				// Strict comparisons mean a touch on a cell edge or in the 4 px gap hits
	    				// no cell. After a hit, both indices are pushed past N to leave the two
	    				// loops.
	    				Rect rr=pos[p][q];
	    				// if i hit inside it
	    				if ( (rr.left<x)&&(rr.right>x) && (rr.top<y)&&(rr.bottom>y) )
	    				{
	    					//3 => rook, 1 => queen
	    						if (firstMove==0)
	    						{
	    							//Prev value to reference to undo
			    					PREVX=p;
			    					PREVY=q;
			    					if (isQueen)
			    						PREVVAL=1;
			    					else PREVVAL=3;
			    					
			    					// The first piece skips possibleMove because the board is
			    					// still empty.
			    					firstMove=1;
			    					
	    							// The path is built before the piece is written, since the
	    							// checks see any piece on the row, including this cell.
	    							if (isQueen)
			    						getHintRectQueen(p,q);
	    							else getHintRectRook(p, q);
	    							
		    						if (isQueen)
			    						myRect[p][q]=1;
		    						else myRect[p][q]=3;
		    						
		    						//Store the position and value for undo
		    						doVec.add(p+"_"+q);
		    						
		    						if (isQueen)
		    							doValVec.add("1");
			    					else doValVec.add("3");
		    						
		    						if (isQueen)
		    							QUEENCNT++;
			    					else {
			    						ROOKCNT++;
			    						//Disable the rook selection once a rook is placed
			    						if (ROOKCNT>=1)
			    							MainActivity.disableSecondPiece();
			    					}
	
	    						}
	    						
						    	else {	    							
					    			//Rook selection is available only while no rook is placed
					    			if (ROOKCNT>=1)
					    				MainActivity.disableSecondPiece();
					    			else MainActivity.enableSecondPiece();
						    		
						    		// Touching an occupied cell places nothing. It selects the
						    		// cell so its path is drawn, then checks whether the game is
						    		// stuck.
						    		if (myRect[p][q]!=0) {
						    			if (myRect[p][q]==1) {
						    				Toast tt=Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "Already occupied by Queen", Toast.LENGTH_SHORT);
						    				 tt.getView().setBackgroundResource(R.layout.other);
						    				 tt.show();
						    			}
						    			else if (myRect[p][q]==3) {
						    				Toast tt=Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "Already occupied by Rook", Toast.LENGTH_SHORT);
						    				 tt.getView().setBackgroundResource(R.layout.other);
						    				 tt.show();
						    			}
						    				
						    			SELX=p;
							    		SELY=q;
							    			
							    //Demote the value to 0 before writing the hintRect
			                    if (myRect[p][q]==1) {
			                        myRect[p][q]=0;
			                        getHintRectQueen(p,q);
			                         
			                        //Restore the previous value back
			                        myRect[p][q]=1;
			                    } 
			                 	else if (myRect[p][q]==3) {
				                      myRect[p][q]=0;
				                      getHintRectRook(p,q);
				                      //Restore the previous value back
				                      myRect[p][q]=3;
			                    }
			                    // Removes the snapshot that the rebuild above just appended, so
			                    // the history keeps one entry per placed piece.
			                    if (myMoveVec.size()>0) {
	    		    	    		myMoveVec.removeElementAt(myMoveVec.size()-1);
	    		    	    		myMoveVecVal.removeElementAt(myMoveVecVal.size()-1);
	    		    	    	}
			                	
			                 	if (isNoMove() && !isSuccess()) {
			                 		Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "Sorry, there is no more move. You loose the game", Toast.LENGTH_SHORT).show();
			                 	}
						    } else {
						    			//Check if this is a possible move
								    	//If yes, store it in myRect
						    			if (possibleMove(p,q)) {
						    				Toast tt=Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "Valid move", Toast.LENGTH_SHORT);
						    				 tt.getView().setBackgroundResource(R.layout.valcolor);
						    				 tt.show();
						    				
						    				// Later kept by undo and drawn with the red frame.
						    				PREVX=p;
						    				PREVY=q;
						    				if (isQueen)
						    					PREVVAL=1;
						    				else PREVVAL=3;
						    				
						    				// As on the first move, the path is built while the
						    				// cell is still empty.
						    				if (isQueen)
						    					getHintRectQueen(p,q);
						    				else getHintRectRook(p, q);
						    				
						    				//If Queen, put 1 else put 3 => rook
						    				if (isQueen) {
						    					
						    					myRect[p][q]=1;
						    					myRect[PREVX][PREVY]=PREVVAL;
						    				}
						    				else {
						    					myRect[p][q]=3;
						    					myRect[PREVX][PREVY]=PREVVAL;
						    				}
						    				
						    				//Store the position and value for undo
						    				doVec.add(p+"_"+q);
						    				if (isQueen)
						    					doValVec.add("1");
						    				else doValVec.add("3");
						    				
											// Counts are updated before isSuccess, which depends
											// on them.
											if (isQueen)
												QUEENCNT++;
											else ROOKCNT++;
		
								    		//Disable the rook selection once a rook is placed
											if (ROOKCNT>=1)
												MainActivity.disableSecondPiece();
											else MainActivity.enableSecondPiece();
											
											boolean isSuccess=false;
											// A win needs the piece counts reached and no legal
											// move left, so the win check comes before the loss
											// check.
											if (isSuccess()) {
												isSuccess=true;
												
												Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "Congrats. You win the game", Toast.LENGTH_SHORT).show();
												AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.thisPtr);
												alertDialogBuilder.setMessage("Congrats. Successfully placed the Rooks and Queens !!!");
												alertDialogBuilder.setPositiveButton("Want to play again?", 
																new DialogInterface.OnClickListener() 
																{
																    public void onClick(DialogInterface dialog, int id){
																        Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "Starting new game", Toast.LENGTH_SHORT).show();
																    	//Start a new game
																    	
																    	clearCanvas();
																    }
																}
																);
													
												alertDialogBuilder.setNegativeButton("Want to exit?", new DialogInterface.OnClickListener() {
													  @Override public void onClick(DialogInterface dialog, int which) {
														  // Ends the whole process.
														  System.exit(-1);
													  }
												});
												
												AlertDialog alertDialog = alertDialogBuilder.create(); 
												alertDialog.setCancelable(true); 
											        
												alertDialog.show();
											}
											
											//When there is no more move to play
											if (!isSuccess) {
												// Reached only when the win check failed.
												if (isNoMove()) {
													Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "Sorry, there is no more move. You loose the game", Toast.LENGTH_SHORT).show(); 
													
													AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.thisPtr);
													alertDialogBuilder.setMessage("Sorry, there is no more move. You loose the game!!!");
													alertDialogBuilder.setPositiveButton("Want to play again?", 
																	new DialogInterface.OnClickListener() 
																	{
																	    public void onClick(DialogInterface dialog, int id){
																	        Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "Starting new game", Toast.LENGTH_SHORT).show();
																	    	//Start a new game
																	    	clearCanvas();
																	    }
																	}
																	);
														
													alertDialogBuilder.setNegativeButton("Want to exit?", new DialogInterface.OnClickListener() {
														  @Override public void onClick(DialogInterface dialog, int which) {
															  System.exit(-1);
														  }
													});
													
													AlertDialog alertDialog = alertDialogBuilder.create(); 
													alertDialog.setCancelable(true); 
												        
													alertDialog.show();
												} 
											}
							 			}
						    			else {
						    				//Check for No more move
						    				if (isNoMove() && !isSuccess())
						    					Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "Sorry, there is no more move. You loose the game", Toast.LENGTH_SHORT).show();
						    				
						    				Toast tt=Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "Invalid move", Toast.LENGTH_SHORT);
						    				 tt.getView().setBackgroundResource(R.layout.invcolor);
						    				 tt.show();
						    			}
					    			}
						    	}
	    					//Break out of rect range
	    					q=N+1;p=N+1;
	    				}
	    			}
	    		}
    			invalidate();
    		}		
    		break;
    	}
    	return true;
    }
    
    //Builds the queen path (row, column and diagonals) in hintRect and saves a copy of it
    void getHintRectQueen(int x, int y) {
    	// Marks the free cells on the queen's row, column and four diagonals with 5, but only if
    	// none of these lines holds a piece. Otherwise the grid is left all zeros. Either way a
    	// copy is appended to the history.
    	boolean pathFree=false;
    	
    	//No rook on the row/column and no piece on any line of the cell
    	if (!isNearbyRookCheckOnly(x, y) && !isNearbyQueenCheck(x, y)) {
    		//Reset all to zero
    		for(int i=0;i<N;i++) {
    			for(int j=0;j<N;j++) {
    				hintRect[i][j]=0;
    			}
    		}
    		
    		// The row scan includes the cell itself, so the cell must be empty here.
    		pathFree=true;
    		
    		//Row
    		for(int i=0;i<N;i++) {
    			if (myRect[x][i]!=0) {
    				pathFree=false;
    				break;
    			}
    		}
    		
    		if (pathFree) {
    			for(int i=0;i<N;i++) {
    				if (myRect[x][i]==0)
    					hintRect[x][i]=5;
    			}
    			
    			//Column
    			for(int i=0;i<N;i++) {
    				if (myRect[i][y]!=0) {
    					pathFree=false;
    					break;
    				}
    			}
    		}
    		
    		if (pathFree) {
    			for(int i=0;i<N;i++) {
    				if (myRect[i][y]==0)
    					hintRect[i][y]=5;
    			}
    			
    			//Minus-Minus
    			int r1=x;
    			int c1=y;
    			// Each diagonal walk stops at the board edge, so at most 7 steps are taken.
    			for(int i=0;i<N;i++) {
    				r1--;
    				if (r1<0)
    					break;
    				c1--;
    				if (c1<0)
    					break;
    				if (myRect[r1][c1]!=0) {
    					pathFree=false;
    					break;
    				}
    			}
    		}
    		
    		if (pathFree) {
    			int r1=x;
    			int c1=y;
    			for(int i=1;i<N;i++) {
    				r1--;
    				if (r1<0)
    					break;
    				c1--;
    				if (c1<0)
    					break;
    				if (myRect[r1][c1]==0)
    					hintRect[r1][c1]=5;
    			}
    			
    			//Plus-Plus
    			int r2=x;
    			int c2=y;
    			for(int i=0;i<N;i++) {
    				r2++;
    				if (r2>=N)
    					break;
    				c2++;
    				if (c2>=N)
    					break;
    				if (myRect[r2][c2]!=0) {
    					pathFree=false;
    					break;
    				}
    			}
    		}
    		
    		if (pathFree) {
    			int r2=x;
    			int c2=y;
    			for(int i=1;i<N;i++) {
    				r2++;
    				if (r2>=N)
    					break;
    				c2++;
    				if (c2>=N)
    					break;
    				if (myRect[r2][c2]==0)
    					hintRect[r2][c2]=5;
    			}
    			
    			//Plus-Minus
    			int r3=x;
    			int c3=y;
    			for(int i=0;i<N;i++) {
    				r3++;
    				if (r3>=N)
    					break;
    				c3--;
    				if (c3<0)
    					break;
    				if (myRect[r3][c3]!=0) {
    					pathFree=false;
    					break;
    				}
    			}
    		}
    		
    		if (pathFree) {
    			int r3=x;
    			int c3=y;
    			for(int i=1;i<N;i++) {
    				r3++;
    				if (r3>=N)
    					break;
    				c3--;
    				if (c3<0)
    					break;
    				if (myRect[r3][c3]==0)
    					hintRect[r3][c3]=5;
    			}
    			
    			//Minus-Plus
    			int r4=x;
    			int c4=y;
    			for(int i=0;i<N;i++) {
    				r4--;
    				if (r4<0)
    					break;
    				c4++;
    				if (c4>=N)
    					break;
    				if (myRect[r4][c4]!=0) {
    					pathFree=false;
    					break;
    				}
    			}
    		}
    		
    		if (pathFree) {
    			int r4=x;
    			int c4=y;
    			for(int i=1;i<N;i++) {
    				r4--;
    				if (r4<0)
    					break;
    				c4++;
    				if (c4>=N)
    					break;
    				if (myRect[r4][c4]==0)
    					hintRect[r4][c4]=5;
    			}
    		}
    	}
    	
    	if (pathFree) {
    		if (isQueen)
    			hintRect[x][y]=1;
    		else hintRect[x][y]=3;
    	}
    	else {
    		//No path, nothing to highlight
    		for(int i=0;i<N;i++) {
    			for(int j=0;j<N;j++) {
    				hintRect[i][j]=0;
    			}
    		}
    	}
    	
    	//Save it for drawing GREEN circles
    	int hintRect2[][]=new int[N][N];
    	// hintRect is reused for every piece, so the history needs its own copy.
    	for(int i=0;i<N;i++) {
    		for(int j=0;j<N;j++) {
    			hintRect2[i][j]=hintRect[i][j];
    		}
    	}
    	
    	// Stores the current pos Rect; drawHintRect later matches it by edges.
    	myMoveVec.addElement(pos[x][y]);
    	myMoveVecVal.addElement(hintRect2);
    }
    
    //Builds the rook path (row and column) in hintRect and saves a copy of it
    void getHintRectRook(int x, int y) {
    	// Same as getHintRectQueen, but only for the row and column, marked with 6.
    	boolean pathFree=false;
    	
    	//No piece on the row/column and no queen on any line of the cell
    	if (!isNearbyRookCheck(x, y) && !isNearbyQueenCheckOnly(x, y)) {
    		//Reset all to zero
    		for(int i=0;i<N;i++) {
    			for(int j=0;j<N;j++) {
    				hintRect[i][j]=0;
    			}
    		}
    		
    		pathFree=true;
    		
    		//Row
    		for(int i=0;i<N;i++) {
    			if (myRect[x][i]!=0) {
    				pathFree=false;
    				break;
    			}
    		}
    		
    		if (pathFree) {
    			for(int i=0;i<N;i++) {
    				if (myRect[x][i]==0)
    					hintRect[x][i]=6;
    			}
    			
    			//Column
    			for(int i=0;i<N;i++) {
    				if (myRect[i][y]!=0) {
    					pathFree=false;
    					break;
    				}
    			}
    		}
    		
    		if (pathFree) {
    			for(int i=0;i<N;i++) {
    				if (myRect[i][y]==0)
    					hintRect[i][y]=6;
    			}
    		}
    	}
    	
    	if (pathFree) {
    		if (isQueen)
    			hintRect[x][y]=1;
    		else hintRect[x][y]=3;
    	}
    	else {
    		//No path, nothing to highlight
    		for(int i=0;i<N;i++) {
    			for(int j=0;j<N;j++) {
    				hintRect[i][j]=0;
    			}
    		}
    	}
    	
    	//Save it for drawing GREEN circles
    	int hintRect2[][]=new int[N][N];
    	for(int i=0;i<N;i++) {
    		for(int j=0;j<N;j++) {
    			hintRect2[i][j]=hintRect[i][j];
    		}
    	}
    	
    	myMoveVec.addElement(pos[x][y]);
    	myMoveVecVal.addElement(hintRect2);
    }
	   
	   /**
	    * Counts distinct cells covered by any saved path. If that count plus the pieces on the
	    * board reaches 64, the board is taken as full.
	    */
	   boolean isBoardCovered() {
		   boolean result=false;
		  
		   	IMPOSSIBLEMOVES=0;
		   	
		   	//Count every cell covered by a saved path once
			Map<String, String> seen = new HashMap<String, String>();
			int myHintRect[][];
			for(int i=0;i<myMoveVec.size();i++) {
	   			myHintRect = (int[][])myMoveVecVal.elementAt(i);
	   			if (myHintRect!=null)
	   				for(int p=0;p<N;p++) {
	   					for(int q=0;q<N;q++)  {
	   						// The key "p_q" makes a cell shared by two paths count once.
	   						if (null==seen.get(p+"_"+q)) {	
		   						if ((myHintRect[p][q]==5)||(myHintRect[p][q]==6))  {
		   							IMPOSSIBLEMOVES++;
		   							seen.put(p+"_"+q, "");
		   						}
	   						}
	   					}
	   				}
	    		}
			//Hence when IMPOSSIBLEMOVES + QUEENCNT + ROOKCNT==TOTALCNT => over rest
			seen.clear();
			
			// Example: 4 queens and 1 rook leave 64-5=59 cells that the paths must cover.
			int TOTALCNT=(N*N);
			if ((IMPOSSIBLEMOVES + QUEENCNT + ROOKCNT)==TOTALCNT) {
				result=true;
			}
			
			return result;
	   }
	   
	   /**
	    * If the quick count does not say the board is full, it tries every free cell that is not
	    * on a saved path. Both piece types are tried, whichever mode is active.
	    */
	   boolean isNoMove() {
		   boolean result=true;
		   
		   if (isBoardCovered()==false){
			   	//1 - occupied, 2 - on a saved path, 0 - free
			   	int xy[][]=new int[N][N];
			   	
			   	// Marks occupied cells as 1 before path cells are marked as 2.
			   	for(int p=0;p<N;p++) 
						for(int q=0;q<N;q++)  {
							xy[p][q]=0;
							if (myRect[p][q]==1 || myRect[p][q]==3)
								xy[p][q]=1;
						}
			   	
			   	int myHintRect[][];
			   	for(int i=0;i<myMoveVec.size();i++) {
		   			myHintRect = (int[][])myMoveVecVal.elementAt(i);
		   			if (myHintRect!=null)
		   				for(int p=0;p<N;p++) {
		   					for(int q=0;q<N;q++)  {
		   						if ((myHintRect[p][q]==5)||(myHintRect[p][q]==6))  {
		   								xy[p][q]=2;
		   						}
		   					}
		   				}
		    		} 
			   	
			   	for(int p=0;p<N;p++) {
					for(int q=0;q<N;q++)  {
						// Returns false at the first cell where any piece could still be placed.
						if (xy[p][q]==0) {
							
							//Check if the move is possible
							boolean isPossibleMove = possibleMoveCheck(p,q);
							if (isPossibleMove) {
								return false;
							}
						}
					}
				}
			   	
		   }
		   
		   return result;
	   }
	   
	   /**
	    * True if either a rook or a queen could be placed on the cell, using the same rules as
	    * possibleMove.
	    */
	   boolean possibleMoveCheck(int x, int y) {
		   	//A rook could be placed here
		   	if (!isNearbyRookCheck(x, y) && !isNearbyQueenCheckOnly(x, y)) return true;
		   	//A queen could be placed here
		   	if (!isNearbyRookCheckOnly(x, y) && !isNearbyQueenCheck(x, y)) return true;

			return false;
	   }
    
    /**
     * Rook rule: no piece on its row or column and no queen on any of its lines. Queen rule: no
     * piece on any of its lines, which also covers rooks on its row or column.
     */
    boolean possibleMove(int x, int y) {
    	if (!isQueen) {
    		boolean isNearByRook = isNearbyRookCheck(x, y);
    		boolean isDirectQueen = isNearbyQueenCheckOnly(x, y);
    		
    		if ((isNearByRook==false) && (isDirectQueen==false)) return true;
    	}
    	else {
    		if (isQueen) {
    			boolean isNearByRook = isNearbyRookCheckOnly(x, y);
        		boolean isDirectQueen = isNearbyQueenCheck(x, y);
        		
        		if ((isNearByRook==false) && (isDirectQueen==false)) return true;	
    		}
    	}
    	
    	return false;
    }
    
    //Is there any piece on the row, column or diagonals of the cell
    boolean isNearbyQueenCheck(int x, int y) {
    	// Returns true as soon as any queen or rook is found.
    	boolean result=true;
    	int ox=-1,oy=-1;
    	
		//Row
    	for(int i=0;i<N;i++) {
    		if ((myRect[x][i]==1) || (myRect[x][i]==3))  {
    			return result;
    		}
    	}
    	
    	//Column
    	for(int i=0;i<N;i++) {
    		if ((myRect[i][y]==1) || (myRect[i][y]==3))  {
    			return result;
    		}
    	}
    	
    	// ox and oy are used up by the last diagonal walk.
    	ox=x;
    	oy=y;           
    	
    	//Minus-Minus
    	int r1=ox;
       	int c1=oy;
       	for(int i=0;i<N;i++) {
       		r1--;
       		if (r1<0)
       			break;
       		
       		c1--;
       		if (c1<0)
       			break;
       		
       		if ((myRect[r1][c1]==1) || (myRect[r1][c1]==3))  {
       			return result;
       		}
       	}
       	
       	//Plus-Plus
    	int r2=ox;
       	int c2=oy;
       	for(int i=0;i<N;i++) {
       		r2++;
       		if (r2>=N)
       			break;
       		c2++;
       		
       		if (c2>=N) 
       			break;
       		
       		if ((myRect[r2][c2]==1) || (myRect[r2][c2]==3))  {
       			return result;
       		}
       	}
       	
       	//Plus-Minus
    	int r3=ox;
       	int c3=oy;
       	for(int i=0;i<N;i++) {
       		r3++;
       		if (r3>=N)
       			break;
       		
       		c3--;
       		if (c3<0) 
       			break;
       		
       		if ((myRect[r3][c3]==1) || (myRect[r3][c3]==3))  {
       			return result;
       		}
       	}
       	
       //Minus-Plus
       	for(int i=0;i<N;i++) {
       		// Walks up and to the right: the row decreases and the column increases.
       		ox--;
       		if (ox<0)
       			break;
       		
       		oy++;
       		if (oy>=N)
       			break;
       		
       		if ((myRect[ox][oy]==1) || (myRect[ox][oy]==3))  {
       			return result;
       		}
       	}
       	
    	return false;
    }
    
    //Is there a queen on the row, column or diagonals of the cell
    boolean isNearbyQueenCheckOnly(int x, int y) {
    	boolean result=true;
    	int ox=-1,oy=-1;
    	
		//Row
    	for(int i=0;i<N;i++) {
    		if (myRect[x][i]==1)  {
    			return result;
    		}
    	}
    	
    	//Column
    	for(int i=0;i<N;i++) {
    		if (myRect[i][y]==1)  {
    			return result;
    		}
    	}
    	
    	ox=x;
    	oy=y;           
    	
    	//Minus-Minus
    	int r1=ox;
       	int c1=oy;
       	for(int i=0;i<N;i++) {
       		r1--;
       		if (r1<0)
       			break;
       		
       		c1--;
       		if (c1<0)
       			break;
       		
       		if (myRect[r1][c1]==1)  {
       			return result;
       		}
       	}
       	
       	//Plus-Plus
    	int r2=ox;
       	int c2=oy;
       	for(int i=0;i<N;i++) {
       		r2++;
       		if (r2>=N)
       			break;
       		c2++;
       		
       		if (c2>=N) 
       			break;
       		
       		if (myRect[r2][c2]==1)  {
       			return result;
       		}
       	}
       	
       	//Plus-Minus
    	int r3=ox;
       	int c3=oy;
       	for(int i=0;i<N;i++) {
       		r3++;
       		if (r3>=N)
       			break;
       		
       		c3--;
       		if (c3<0) 
       			break;
       		
       		if (myRect[r3][c3]==1)  {
       			return result;
       		}
       	}
       	
       //Minus-Plus
       	for(int i=0;i<N;i++) {
       		ox--;
       		if (ox<0)
       			break;
       		
       		oy++;
       		if (oy>=N)
       			break;
       		
       		if (myRect[ox][oy]==1)  {
       			return result;
       		}
       	}
       	
    	return false;
    }
    
    //Is there any piece on the row or column of the cell
    boolean isNearbyRookCheck(int x, int y) {
    	// Returns true as soon as any piece is found on the cell's row or column.
    	boolean result=true;
		//Row
    	for(int i=0;i<N;i++) { 
    		if ((myRect[x][i]==1) || (myRect[x][i]==3))  {
    			return result;
    		}
    	}
    	
    	//Column
    	for(int i=0;i<N;i++) {
    		if ((myRect[i][y]==1) || (myRect[i][y]==3))  {
    			return result;
    		}
    	}
    	
    	return false;
    }
    
    //Is there a rook on the row or column of the cell
    boolean isNearbyRookCheckOnly(int x, int y) {
    	boolean result=true;
		//Row
    	for(int i=0;i<N;i++) { 
    		if ((myRect[x][i]==3))  {
    			return result;
    		}
    	}
    	
    	//Column
    	for(int i=0;i<N;i++) {
    		if ((myRect[i][y]==3))  {
    			return result;
    		}
    	}

    	return false;
    }
    
    /**
     * True only with at least 4 queens, at least 1 rook, and no legal move left.
     */
    boolean isSuccess() {
    	boolean result=true;
    	
    	//Check for queen count and only rook count
    	if (QUEENCNT>=4 && ROOKCNT>=1) {
    		if (!isNoMove()) {
    			result=false;
    		}
    	}
    	else result=false;
    	return result;
    }
}
