/*
 * A custom ImageView that runs a placement puzzle on an 8 by 8 board. The player taps cells to
 * place queens, stored as 1 in myRect, or bishops, stored as 3. After the first move, a placement
 * is accepted only when possibleMove finds no conflicting piece for the current mode. Each
 * placement calls getHintRectQueen or getHintRectBishop, which write the piece's reach into
 * hintRect and append a snapshot keyed by the cell's Rect to myMoveVec/myMoveVecVal.
 * doVec/doValVec record the move so undo can pop it in step with that pair. onDraw repaints
 * squares, pieces, the red outline of the last move and green reach dots from these shared fields,
 * while isNoMove and isSuccess decide loss and win after valid placements.
 */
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

public class GameBoardN1 extends ImageView {
	
	Context context; 
	
	/**
	 * Rebuilt by every onDraw with a 4 px inset on each side of the cell, so it exists only after
	 * the first draw and its Rect objects change on every repaint.
	 */
	Rect pos[][];                                // Stores the screen coordinates to access the appropriate Screen Cell Rect pointer using the array cell row and column index
	Rect recArr[] = null;         // Stores the screen coordinates to access the appropriate Screen Cell Rect pointer using the array cell loop index, basically all 64 Cell Rects
	int explored[];                 // Per-cell exploration flags, reset on every draw
	int myRect[][] = null;          // Stores the indicators of whether the corresponding rect is filled or not in the chess board i.e. whether it contains a Queen/Bishop or not
	
	/**
	 * Cell count of the 8 by 8 board; isBoardCovered compares its total against this value, so it
	 * has to stay equal to N*N.
	 */
	int nMax = 64;
	private boolean clickedRect[] = new boolean[nMax];
	
	/**
	 * Placement history as "row_col" strings, newest last; undo parses the last entry back into
	 * array indices.
	 */
	Vector doVec = new Vector();
	/**
	 * Parallel to doVec: "1" or "3" for each placed piece, read by undo to restore the value of
	 * the move that becomes newest.
	 */
	Vector doValVec = new Vector();         // undo must be done in both Vectors.
	
	int totCnt = 0;
	
	int N = 8;
	
	/**
	 * While 0, the next tap on a cell places a piece without any validity check.
	 */
	int firstMove = 0;  // Stores whether it is the first move in the game or not
	
	/**
	 * After a full computation, the origin cell holds 1 or 3 here as well; onDraw puts dots only
	 * on 5 and 6.
	 */
	int hintRect[][] = null; // Stores the possible next cells of the last move, 5 for a Queen and 6 for a Bishop
	
	/**
	 * Each getHintRect* call appends one Rect and one grid, and every removal takes one from each,
	 * so index k of both vectors refers to the same computation.
	 */
	Vector myMoveVec = new Vector(); // Stores all the possible Rects of the next move for the last move, denotes Rect pointers to draw line loop
	Vector myMoveVecVal = new Vector(); // Stores the correnponding values as 2D arrays for all possible next cells for last move, contains
					   // the values as 5 or 6 as of presently in the current board which are the possible next moves only; to draw the green circle
	boolean hintFlag = false; // determines whether user has selected hint or not, true shows it otherwise not.
	
	int QUEENCNT = 0; // Stores the current count of Queens in the game board
	int BISHOPCNT = 0; // Stores the current count of Bishops in the game board
	int IMPOSSIBLEMOVES = 0; // Used in isNoMove available code as a temp to store possible count moves
	boolean isQueen = true; // In a particular move flag indicates the kind of piece selected. Indicates whether current state is to place a Queen (true) or Bishop (false)
	
	int PREVX = -1; // Stores the implicit array referencing x corrdinate of previous move in terms of 0 to (N - 1)
	int PREVY = -1; // Stores the implicit array referencing y corrdinate of previous move in terms of 0 to (N - 1)
	int PREVVAL = -1; // Stores the value contained in array referencing (x, y) coordinate of previous move. Like 1 for Queen, 3 for Bishop
	
	/**
	 * drawHintRect resets both to -1 after one draw, so a selected piece shows its stored dots
	 * only until the next repaint.
	 */
	int SELX = -1; // Stores the implicit array referencing x coordinate of current selection in terms of 0 to (N - 1)
	int SELY = -1; // Stores the implicit array referencing y coordinate of current selection in terms of 0 to (N - 1)
	
	public int height;
	public int width;

	
	/**
	 * Resets counters and markers only; myRect, hintRect and the piece bitmaps are left for
	 * onFinishInflate.
	 */
	public GameBoardN1(Context c, AttributeSet attrs) 
	{
		super(c, attrs);
		
		context = c;
		
		 		QUEENCNT = 0;
				BISHOPCNT = 0;
				PREVX = -1;
				PREVY = -1;
				PREVVAL = -1;
				SELX = -1;
				SELY = -1;   
				IMPOSSIBLEMOVES = 0;
		 
		
	}

	 /**
	  * true means the next accepted tap places a queen.
	  */
	 boolean getMode()
	 {
		 return isQueen;
	 }
	 
	 /**
	  * The mode also decides whether getHintRectQueen or getHintRectBishop writes 1 or 3 at the
	  * origin cell, whichever of the two is called.
	  */
	 void setMode(boolean mode)
	 {
		 this.isQueen = mode;
	 }
	 
	

	/**
	 * Runs once the view has been inflated from layout, before any touch or draw uses the grids.
	 */
	@Override
	protected void onFinishInflate() 
	{
		super.onFinishInflate();
		
		QUEENCNT = 0;
		BISHOPCNT = 0;
		PREVX = -1;
		PREVY = -1;
		PREVVAL = -1;
		SELX = -1;
		SELY = -1;   
		IMPOSSIBLEMOVES = 0;

		
		
		firstMove = 0;
		
		// myRect and hintRect are first allocated here and are null before inflation finishes.
		myRect = new int[N][N];
		
		hintRect = new int[N][N];
		
		int i, j;
		
		for(i = 0; i < N; i++)
			for(j = 0; j < N; j++)
			{
				myRect[i][j] = 0;
				hintRect[i][j] = 0;
			}
		
	
		// Both images are scaled from their full size into each occupied cell by onDraw, so their
		// pixel dimensions do not matter.
		queenBitmap = BitmapFactory.decodeResource(this.getResources(), R.raw.queen);
		
		bishopBitmap = BitmapFactory.decodeResource(this.getResources(), R.raw.bishop);
		
		
		for(i = 0; i < nMax; i++)
			clickedRect[i] = false;
		
		
	}
	
	/**
	 * Full reset like start(), but hintFlag is left as it is; the closing invalidate redraws the
	 * empty board.
	 */
	void reInit()
	{
		QUEENCNT = 0;
		BISHOPCNT = 0;
		PREVX = -1;
		PREVY = -1;
		PREVVAL = -1;
		SELX = -1;
		SELY = -1;   
		IMPOSSIBLEMOVES = 0;
		
		int i, j;
		for(i = 0; i < nMax; i++)
			clickedRect[i] = false;
		
		doVec.clear();
		doValVec.clear();
		
		myMoveVec.clear();
		myMoveVecVal.clear();
		
		firstMove = 0;
		
		myRect = new int[N][N];
		
		hintRect = new int[N][N];
		
		for(i = 0; i < N; i++)
			for(j = 0; j < N; j++)
			{
				myRect[i][j] = 0;
				hintRect[i][j] = 0;
			}
		
		firstMove = 0;
		
		invalidate();
	}
	
	/**
	 * Resets every game field, hintFlag included, and reallocates the grids; clearCanvas calls
	 * this when a new game begins.
	 */
	void start()
	{
		QUEENCNT = 0;
		BISHOPCNT = 0;
		PREVX = -1;
		PREVY = -1;
		PREVVAL = -1;
		SELX = -1;
		SELY = -1;   
		IMPOSSIBLEMOVES = 0;
		hintFlag = false;
		
		firstMove = 0;
		
		int i, j;
		
		for(i = 0; i < nMax; i++)
			clickedRect[i] = false;
		
		doVec.clear();
		doValVec.clear();
		
		myMoveVec.clear();
		myMoveVecVal.clear();
		
		firstMove = 0;
		
		myRect = new int[N][N];
		
		hintRect = new int[N][N];
		
		for(i = 0; i < N; i++)
			for(j = 0; j < N; j++)
			{
				myRect[i][j] = 0;
				hintRect[i][j] = 0;
			}
		
		invalidate();
	}
	
	/**
	 * Only requests a repaint; the board is redrawn from its current state.
	 */
	void answer()
	{
		invalidate();
	}
	
	/**
	 * Sets hintFlag so that the next onDraw dots the union of all recorded reaches; the message
	 * differs only by whether any pair is recorded.
	 */
	void hint()
	{	
		
		if(myMoveVec.size() <= 0)
			Toast.makeText(MainActivity.thisPtr   
		            .getApplicationContext(),   
		            "There is nothing to show for the current board position",   
		            Toast.LENGTH_SHORT)   
		            .show(); 
		else
			Toast.makeText(MainActivity.thisPtr   
		            .getApplicationContext(),   
		            "Showing current board position for possible moves",   
		            Toast.LENGTH_SHORT)   
		            .show();    
		hintFlag = true;
		invalidate();
	}
	
	/**
	 * Removes the newest placement, fixes the piece counts and rebuilds hintRect for the placement
	 * that becomes newest.
	 */
	void undo()
	{
		if(doVec.size() > 0)
		{
			// Entries have the form "row_col": for example "3_5" gives x1 = 3 and y1 = 5.
			String myPos = (String)doVec.elementAt(doVec.size() - 1);
			int x1 = Integer.parseInt(myPos.substring(0, myPos.indexOf("_")));
			int y1 = Integer.parseInt(myPos.substring(myPos.indexOf("_") + 1, myPos.length()));
			
			if(myRect[x1][y1] == 1)
				QUEENCNT--;
			if(myRect[x1][y1] == 3)
				BISHOPCNT--;
			myRect[x1][y1] = 0;
			
			// The history entry and the newest hint pair are dropped together, so move k and hint
			// pair k stay aligned.
			doVec.removeElementAt(doVec.size() - 1);
			doValVec.removeElementAt(doValVec.size() - 1);
			
			if(myMoveVec.size() > 0)
			{
				myMoveVec.removeElementAt(myMoveVec.size() - 1);
				myMoveVecVal.removeElementAt(myMoveVecVal.size() - 1);
			}
			
			// The board is empty again: a full reset, so the next tap is handled as a first move
			// on any cell.
			if(doVec.size() <= 0)
			{
				for(int i = 0; i < N; i++)
					for(int j = 0; j < N; j++)
					{
						myRect[i][j] = 0;
						hintRect[i][j] = 0;
					}
				
				firstMove = 0;
				PREVX = -1;
				PREVY = -1;
				myMoveVec.clear();
				myMoveVecVal.clear();

				 		QUEENCNT = 0;
						BISHOPCNT = 0;
						PREVX = -1;
						PREVY = -1;
						PREVVAL = -1;
						SELX = -1;
						SELY = -1;   
						IMPOSSIBLEMOVES = 0;
						hintFlag = false;
				firstMove = 0;
				
				doVec.clear();
				doValVec.clear();
				
				myMoveVec.clear();
				myMoveVecVal.clear();
				
				// The Bishop button is enabled again once the board is empty.
				MainActivity.enableSecondPiece();
			}
			else
			{
					// Reads the move that is now newest in order to recompute its reach.
					myPos = (String)doVec.elementAt(doVec.size() - 1);
					x1 = Integer.parseInt(myPos.substring(0, myPos.indexOf("_")));
					y1 = Integer.parseInt(myPos.substring(myPos.indexOf("_") + 1, myPos.length()));
					
					// The cell is zeroed before the call because the queen checks scan its row and
					// column including (x,y) itself, and would otherwise report the piece as its
					// own conflict.
					if(myRect[x1][y1] == 1)
					{
						myRect[x1][y1] = 0;
						getHintRectQueen(x1, y1);
					}
					else if(myRect[x1][y1] == 3)
					{
						myRect[x1][y1] = 0;
						getHintRectBishop(x1, y1);
					}
						

					// Puts the stored piece value back and makes this cell the red-outlined
					// previous move.
					int myVal = Integer.parseInt((String)doValVec.elementAt(doValVec.size() - 1));
					myRect[x1][y1] = myVal;
					PREVX = x1;
					PREVY = y1;
					
					// The getHintRect* call above appended a pair for a move that already has one,
					// so that extra pair is popped again.
					if(myMoveVec.size() > 0)
					{
						myMoveVec.removeElementAt(myMoveVec.size() - 1);
						myMoveVecVal.removeElementAt(myMoveVecVal.size() - 1);
					}
			}
			invalidate();
			
			Toast.makeText(MainActivity.thisPtr   
		            .getApplicationContext(),   
		            "Reverting back the last move",   
		            Toast.LENGTH_SHORT)   
		            .show(); 
			// Re-enables the Bishop button once no value-3 piece remains.
			if(BISHOPCNT < 1)
				MainActivity.enableSecondPiece();
		}
		else
			Toast.makeText(MainActivity.thisPtr   
		            .getApplicationContext(),   
		            "Nothing to undo",   
		            Toast.LENGTH_SHORT)   
		            .show(); 
	}

	Bitmap queenBitmap, bishopBitmap;
	

	private Canvas mCanvas;
	
	public Canvas getCanvas() {
		return mCanvas;
	}

	public void setCanvas(Canvas mCanvas) {
		this.mCanvas = mCanvas;
	}
	
	/**
	 * Rebuilds all cell geometry from the current view size on each call, then paints grid lines,
	 * checkered squares, pieces, the red outline of PREVX/PREVY and the green dots.
	 */
	@Override
	protected void onDraw(Canvas canvas) 
	{
		super.onDraw(canvas);
		
		Paint paint = new Paint(); 

		  setBackgroundColor(0xFF0099CC); 
		  paint.setAlpha(100);

		  paint.setColor(Color.BLUE);
		  
		    Display display = MainActivity.thisPtr.getWindowManager().getDefaultDisplay();

		    int orientation = display.getOrientation();
		    
		    int w = getWidth();
			// 20 px is taken off the height before it is split into rows.
			int h = getHeight() - 20;
			// Eight columns across the width; the height is split into nine bands and row i sits
			// in band i+1, which leaves the top band empty. Example: width 480 and height 560 give
			// dx = 59, h = 540 and dy = 59.
			int dx = w / N - 1;
			int dy = h / 9 - 1;
			
			if(orientation == 0)
			{
				dy = h / 9 - 1;
			}
			else
			{
				dy = h / 9 - 1;
			}
		  
		  paint.setStrokeWidth(3);
		  
		  // Green dots have a radius of ICON_SIZE / 2, which is 10 px.
		  int ICON_SIZE = 20;
		  
		  
		  totCnt = nMax;
		  
		  // recArr and explored are recreated and zeroed on each draw.
		  recArr = new Rect[totCnt];

		  explored = new int[totCnt];
		  
		    for(int i = 0; i < totCnt; i ++)
		    {
		    	recArr[i] = new Rect();
		    	explored[i] = 0;
		    }
		    
		    pos = new Rect[N][N];
		    
		    for(int i = 0; i < N; i ++)
		    	for(int j = 0; j < N; j ++)
		    {
		    	pos[i][j] = new Rect();
		    }
		    
		    paint.setShadowLayer(5.0f, 6.0f, 7.0f, Color.GREEN);
		        
		    // do some nice shadows around
		    
		    int i, j;
		    
		    for(i = 0; i < N; i ++)
		    {
		    	canvas.drawLine(  1 , (i + 1) * dy , w - 6 , (i + 1) * dy , paint); // draw horizontal line 
		    } 
		    // After the loop i equals N, so this call draws the closing line at 9*dy.
		    canvas.drawLine(1, (i + 1) * dy, w - 6 , (i + 1) * dy , paint); // draw last horizontal line 
		    for(j = 0; j < N; j ++)
		    {
		    	canvas.drawLine(  dx * j , dy, dx * j , h - 11 , paint); // draw vertical line 
		    }
		    // After the loop j equals N, so this call draws the right edge at 8*dx.
		    canvas.drawLine(dx * j, dy, dx * j , h - 11 , paint); // draw last vertical line
		    
		    int CNT = 0;
		    
		    int colorFlag = 0;
		    
		    int firstFlag = 0;
		    
		    for(i = 0; i < N; i ++)
		    	for(j = 0; j < N; j ++)
		    {
		    	  
		    	// The 4 px inset keeps neighbouring cells apart. With dx = dy = 59, cell (0,0)
		    	// spans left 4, right 55, top 63 and bottom 114, so taps on the 8 px gaps between
		    	// cells match no cell.
		    	int bnd = 4;
		    			
		    		pos[i][j].left = j * dx + bnd;
			pos[i][j].right = (j + 1) * dx - bnd; 
			pos[i][j].top = (i + 1) * dy + bnd; 
			pos[i][j].bottom = (i + 2) * dy - bnd; 
			
			CNT = i * N + j;
		    	 		    	
			// recArr holds the same cells without the inset, indexed i*N+j; for example (2,3) is
			// entry 19.
			bnd = 0;
			
					recArr[CNT].left = j * dx + bnd;
				recArr[CNT].right = (j + 1) * dx - bnd; 
				recArr[CNT].top = (i + 1) * dy + bnd; 
				recArr[CNT].bottom = (i + 2) * dy - bnd; 
			
				// At each row start firstFlag flips, so rows begin alternately white and black,
				// and colorFlag then alternates along the row. This gives a checkerboard with
				// (0,0) white.
				if(j % N == 0)
				{
					if(firstFlag == 0)
					{
						firstFlag = 1;
						colorFlag = 1;
						paint.setColor(Color.WHITE);
						canvas.drawRect(pos[i][j], paint);
						
						// The piece image is scaled from its full bitmap into the inset cell:
						// value 1 draws the queen, value 3 the bishop.
						if(myRect[i][j] != 0)
						{
							 if(myRect[i][j] == 1)
						        {
								 Rect source = new Rect(0, 0, queenBitmap.getWidth(), queenBitmap.getHeight());
						            
						            canvas.drawBitmap(queenBitmap, source, pos[i][j],  paint);
						        }
							 else if(myRect[i][j] == 3)
					        {
							 	Rect source = new Rect(0, 0, bishopBitmap.getWidth(), bishopBitmap.getHeight());
					            
					            canvas.drawBitmap(bishopBitmap, source, pos[i][j],  paint);
					        }
							 // The red stroke marks the last accepted placement; the style goes
							 // back to FILL so the following squares are drawn filled.
							 if(PREVX == i && PREVY == j)
								{
									paint.setColor(Color.RED);
									paint.setStyle(Style.STROKE);						
						    		canvas.drawRect(pos[i][j], paint);
						    		paint.setStyle(Style.FILL);
								}
							
						}
						// 5 and 6 mark the reach of the piece last computed by getHintRect*. The
						// dot is centred by halving the cell size, so a 51 px cell puts it 25 px
						// in from the left and top edges.
						if(hintRect[i][j] == 5 || hintRect[i][j] == 6)
						{	
						    paint.setColor(Color.GREEN);
						    
						    int radius = ICON_SIZE / 2, cx = (pos[i][j].right - pos[i][j].left)/2, cy = (pos[i][j].bottom - pos[i][j].top)/2;
						    canvas.drawCircle(pos[i][j].left + cx, pos[i][j].top + cy, radius, paint);
						}
					}
					else if(firstFlag == 1)
					{
						// Start of an odd row: a black square, and colorFlag 0 makes the next cell
						// white.
						firstFlag = 0;
						colorFlag = 0;
						paint.setColor(Color.BLACK);
						canvas.drawRect(pos[i][j], paint);
						
						if(myRect[i][j] != 0)
						{
							 if(myRect[i][j] == 1)
						        {
								 Rect source = new Rect(0, 0, queenBitmap.getWidth(), queenBitmap.getHeight());
						            
						            canvas.drawBitmap(queenBitmap, source, pos[i][j],  paint);
						        }
							 else if(myRect[i][j] == 3)
					        {
							 	Rect source = new Rect(0, 0, bishopBitmap.getWidth(), bishopBitmap.getHeight());
					            
					            canvas.drawBitmap(bishopBitmap, source, pos[i][j],  paint);
					        }
							 if(PREVX == i && PREVY == j)
								{
									paint.setColor(Color.RED);
									paint.setStyle(Style.STROKE);						
						    		canvas.drawRect(pos[i][j], paint);
						    		paint.setStyle(Style.FILL);
								}
						}
						if(hintRect[i][j] == 5 || hintRect[i][j] == 6)
						{	
						    paint.setColor(Color.GREEN);
						    
						    int radius = ICON_SIZE / 2, cx = (pos[i][j].right - pos[i][j].left)/2, cy = (pos[i][j].bottom - pos[i][j].top)/2;
						    canvas.drawCircle(pos[i][j].left + cx, pos[i][j].top + cy, radius, paint);
						}
					}
				}
				else if(colorFlag == 0)
				{
					// Inside a row, colorFlag 0 paints white and sets up black for the next cell.
					colorFlag = 1;
					paint.setColor(Color.WHITE);
					canvas.drawRect(pos[i][j], paint);
					
					if(myRect[i][j] != 0)
					{
						 if(myRect[i][j] == 1)
					        {
							 Rect source = new Rect(0, 0, queenBitmap.getWidth(), queenBitmap.getHeight());
					            
					            canvas.drawBitmap(queenBitmap, source, pos[i][j],  paint);
					        }
							 else if(myRect[i][j] == 3)
					        {
							 	Rect source = new Rect(0, 0, bishopBitmap.getWidth(), bishopBitmap.getHeight());
					            
					            canvas.drawBitmap(bishopBitmap, source, pos[i][j],  paint);
					        }
						 if(PREVX == i && PREVY == j)
							{
								paint.setColor(Color.RED);
								paint.setStyle(Style.STROKE);						
					    		canvas.drawRect(pos[i][j], paint);
					    		paint.setStyle(Style.FILL);
							}
							
					}
					if(hintRect[i][j] == 5 || hintRect[i][j] == 6)
					{	
					    paint.setColor(Color.GREEN);
					    
					    int radius = ICON_SIZE / 2, cx = (pos[i][j].right - pos[i][j].left)/2, cy = (pos[i][j].bottom - pos[i][j].top)/2;
					    canvas.drawCircle(pos[i][j].left + cx, pos[i][j].top + cy, radius, paint);
					}
				}
				else if(colorFlag == 1)
				{
					// colorFlag 1 paints black and sets up white for the next cell.
					colorFlag = 0;
					paint.setColor(Color.BLACK);
					canvas.drawRect(pos[i][j], paint);
					
					if(myRect[i][j] != 0)
					{
						 if(myRect[i][j] == 1)
					        {
							 Rect source = new Rect(0, 0, queenBitmap.getWidth(), queenBitmap.getHeight());
					            
					            canvas.drawBitmap(queenBitmap, source, pos[i][j],  paint);
					        }
						 else if(myRect[i][j] == 3)
					        {
							 	Rect source = new Rect(0, 0, bishopBitmap.getWidth(), bishopBitmap.getHeight());
					            
					            canvas.drawBitmap(bishopBitmap, source, pos[i][j],  paint);
					        }
						 if(PREVX == i && PREVY == j)
							{
								paint.setColor(Color.RED);
								paint.setStyle(Style.STROKE);						
					    		canvas.drawRect(pos[i][j], paint);
					    		paint.setStyle(Style.FILL);
							}
						
					}
					if(hintRect[i][j] == 5 || hintRect[i][j] == 6)
					{	
					    paint.setColor(Color.GREEN);
					    
					    int radius = ICON_SIZE / 2, cx = (pos[i][j].right - pos[i][j].left)/2, cy = (pos[i][j].bottom - pos[i][j].top)/2;
					    canvas.drawCircle(pos[i][j].left + cx, pos[i][j].top + cy, radius, paint);
					}
				}
				
			
		}
		    
		    // One-shot display: the flag is cleared while drawing, so these dots disappear on the
		    // next repaint.
		    if(hintFlag == true)
			{
		    	
		    	hintFlag = false;
		    	
				for(int k = 0; k < myMoveVec.size(); k++)
		        {
					// Each grid is the snapshot of one move; every 5 or 6 across all of them gets
					// a dot, and overlapping reaches are simply drawn twice.
					int myHintRect[][] = (int[][])myMoveVecVal.elementAt(k); // right side of above equation just selects a block on the hint vector
			
					if(myHintRect != null)
					{
						for(int p = 0; p < N; p++)
							for(int q = 0; q < N; q++)
						{
							if(myHintRect[p][q] == 5 || myHintRect[p][q] == 6)
							{	
								paint.setColor(Color.GREEN);
							    
							    int radius = ICON_SIZE / 2, cx = (pos[p][q].right - pos[p][q].left)/2, cy = (pos[p][q].bottom - pos[p][q].top)/2;
							    canvas.drawCircle(pos[p][q].left + cx, pos[p][q].top + cy, radius, paint);
							}
						}
					}
		        }
			}
		    
		    
		    // Shows the stored reach of a tapped occupied cell; SELX/SELY of -1 skip it.
		    drawHintRect(canvas, paint, SELX, SELY);
		    
		    
		    
	}
	
	/**
	 * Resets through start(), re-enables the Bishop button and reports the cleared board.
	 */
	public void clearCanvas(){
		start();
		
		invalidate();		
		MainActivity.enableSecondPiece();
		
		Toast.makeText(MainActivity.thisPtr   
	            .getApplicationContext(),   
	            "Chess Board is cleared",   
	            Toast.LENGTH_SHORT)   
	            .show();    
	}
	
	/**
	 * Finds the recorded hint pair keyed by cell (x,y) and dots the cells of its grid that match
	 * the piece now standing on (x,y): 5 for a queen, 6 for a bishop.
	 */
	void drawHintRect(Canvas canvas, Paint paint, int x, int y)
	{
		if(x != -1 && y != -1)
		{	
			int posF = -1; // again doing a linear search
			
			// Searching newest first means that when several entries share the cell, the latest
			// grid is used.
			for(int i = myMoveVec.size() - 1; i >= 0; i--)     // Search for a myMoveVec corresponding selected cell and display that corresponding possible cell board view
			{
				Rect curP = (Rect)myMoveVec.elementAt(i); // In the search search for (x, y) location using cross x and y location...
				
				// Edges are compared instead of references because onDraw builds a new pos array
				// on every draw, while myMoveVec keeps Rects from the array that was current when
				// the move was made.
				if(curP.left == pos[x][y].left && curP.right == pos[x][y].right && curP.top == pos[x][y].top && curP.bottom == pos[x][y].bottom)
				{
					posF = i;
					break;
				}
			}
			
			     //if location was found in the above loop
			if(posF != -1)
			{	
				int myHintRect[][] = (int[][])myMoveVecVal.elementAt(posF); // right side of above equation just selects the correct represenative array of a particular set of green dots
			
			
				      // Draw the green dots
					if(myHintRect != null)
					{
						for(int p = 0; p < N; p++)
							for(int q = 0; q < N; q++)
						{
							// getHintRectQueen writes 5 and getHintRectBishop writes 6, so the
							// value has to match the kind of piece now on (x,y).
							if(((myRect[x][y] == 1 && myHintRect[p][q] == 5) || (myRect[x][y] == 3 && myHintRect[p][q] == 6)))
							{	
								paint.setColor(Color.GREEN);
							    
							    int ICON_SIZE = 20;
							    
							    int radius = ICON_SIZE / 2, cx = (pos[p][q].right - pos[p][q].left)/2, cy = (pos[p][q].bottom - pos[p][q].top)/2;
							    canvas.drawCircle(pos[p][q].left + cx, pos[p][q].top + cy, radius, paint);
							}
						}
					}
				 
				
			}
			
			// Clearing the selection here limits the dots to this one draw.
			SELX = -1;
			SELY = -1;
		}
	}
	
	/**
	 * Handles only ACTION_DOWN: it finds the tapped cell, then places, selects or rejects. Every
	 * other action is consumed without effect.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{   
		float x = event.getX();
		float y = event.getY();
		
		switch (event.getAction()) 
		{
	     case MotionEvent.ACTION_DOWN:
			{			
	    	 
	    	 // pos is created in onDraw, so this scan needs at least one completed draw.
	    	 for(int i = 0; i < N; i ++)
		    	for(int j = 0; j < N; j ++)
				{
	    		 	Rect rr = pos[i][j];
	    		 	// Strict comparisons against the inset rectangles: a tap on a gap, on the top
	    		 	// band or outside the grid matches no cell and only causes a repaint.
	    		 	if(rr.left < x && x < rr.right && rr.top < y && y < rr.bottom)
	    		 	{
	    		 		
	    		 		// The first placement of a game is accepted on any cell with either piece,
	    		 		// without calling possibleMove.
	    		 		if(firstMove == 0)
	    		 		{
	    		 			PREVX = i;
	    		 			PREVY = j;
	    		 			
	    		 			if(isQueen == true)
    		 					PREVVAL = 1;
    		 				else
    		 					PREVVAL = 3;
	    		 			
	    		 			firstMove = 1;
	    		 			
	    		 			// The reach is computed before the piece is written, while (i,j) is
	    		 			// still 0, so the cell is not counted as its own conflict.
	    		 			if(isQueen == true)
	    		 				getHintRectQueen(i, j);
	    		 			else
	    		 				getHintRectBishop(i, j);
	    		 			
	    		 			if(isQueen == true)
	    		 				myRect[i][j] = 1;
	    		 			else
	    		 				myRect[i][j] = 3;
	    		 			
	    		 			// Records the move in both history vectors so undo can take it back.
	    		 			doVec.add(i + "_" + j);
	    		 			
	    		 			if(isQueen == true)
	    		 				doValVec.add("1");
	    		 			else
	    		 				doValVec.add("3");
	    		 			
	    		 			if(isQueen == true)
		 						QUEENCNT++;
	    		 			else
	    		 				{
	    		 					BISHOPCNT++;
	    		 					
	    		 					// Any value-3 piece on the board disables the Bishop button.
	    		 					if(BISHOPCNT >= 1)
	    		 					{
	    		 						MainActivity.disableSecondPiece();	    		 						
	    		 					}
	    		 				}
	    		 		}
	    		 		else
	    		 		{
	    		 			// The Bishop button is re-synced from the current count on every later
	    		 			// tap.
	    		 			if(BISHOPCNT >= 1)
	    		 			{
	    		 				MainActivity.disableSecondPiece();
	    		 			}
	    		 			else
	    		 			{
	    		 				MainActivity.enableSecondPiece();
	    		 			}
	    		 			
	    		 			// Tapping an occupied cell selects it instead of placing a piece.
	    		 			if(myRect[i][j] != 0)
	    		 			{	
	    		 				
	    		 				if(myRect[i][j] == 1)
	    		 				{
	    		 					Toast tt = Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "Already occupied by Queen", Toast.LENGTH_SHORT);
		    		 				tt.getView().setBackgroundResource(R.layout.other);
			    		 			tt.show();    
	    		 				}
	    		 				else if(myRect[i][j] == 3)
	    		 				{
	    		 					Toast tt = Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "Already occupied by Bishop", Toast.LENGTH_SHORT);
	    		 					tt.getView().setBackgroundResource(R.layout.other);
	    		 					tt.show();
	    		 				}
	    		 				
	    		 				// The selection is read by drawHintRect on the next draw.
	    		 				SELX = i;
	    		 				SELY = j;

		    		 			// The cell is cleared temporarily so hintRect can be recomputed
		    		 			// for this piece, then restored. The pair that this call appends
		    		 			// is popped just below, so a mere selection does not grow the
		    		 			// history.
		    		 			if(myRect[i][j] == 1)
		    		 			{	
		    		 				myRect[i][j] = 0;
		    		 				getHintRectQueen(i, j);
		    		 				myRect[i][j] = 1;
		    		 			}
		    		 			else if(myRect[i][j] == 3)
		    		 			{
		    		 				myRect[i][j] = 0;
		    		 				getHintRectBishop(i, j);
		    		 				myRect[i][j] = 3;
		    		 			}
		    		 			
		    		 			if(myMoveVec.size() > 0)
		    		 			{
		    		 				myMoveVec.removeElementAt(myMoveVec.size() - 1);
		    		 				myMoveVecVal.removeElementAt(myMoveVecVal.size() - 1);
		    		 			}
		    		 			
		    		 			// Only a toast here; the loss dialog appears only after a valid
		    		 			// placement.
		    		 			if(isNoMove() == true && isSuccess() == false)
		    		 			{
		    		 				Toast.makeText(MainActivity.thisPtr   
				    			 		                .getApplicationContext(),   
				    			 		                "Sorry, there is no more move. You loose the game",   
				    			 		                Toast.LENGTH_SHORT)   
				    			 		                .show(); 
		    		 			}
		    		 				
		    		 		}
	    		 			else
	    		 			{
	    		 				
	    		 				// possibleMove applies the rule of the current mode to this empty
	    		 				// cell.
	    		 				if(possibleMove(i, j) == true)
		    		 			{ 
		    		 				Toast tt = Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "Valid move", Toast.LENGTH_SHORT);
	    		 					tt.getView().setBackgroundResource(R.layout.valcolor);
		    		 				tt.show();
		    		 				
		    		 			// The new cell becomes the red-outlined previous move.
		    		 			PREVX = i;
		    		 			PREVY = j;
		    		 			
		    		 			if(isQueen == true)
		    		 				PREVVAL = 1;
		    		 			else
		    		 				PREVVAL = 3;

		    		 			// The pair appended by this call is kept: it is the stored reach
		    		 			// of this move, keyed by pos[i][j].
		    		 			if(isQueen == true)
	    		 					getHintRectQueen(i, j);
		    		 			else
		    		 				getHintRectBishop(i, j);
		    		 			
		    		 			if(isQueen == true)
		    		 				myRect[i][j] = 1;
		    		 			else
		    		 				{
		    		 					myRect[i][j] = 3;
		    		 					
		    		 				}
		    		 			
		    		 			
		    		 			myRect[PREVX][PREVY] = PREVVAL;
		    		 			
		    		 			// Same bookkeeping as a first move, so each accepted placement
		    		 			// adds one history entry and one hint pair.
		    		 			doVec.add(i + "_" + j);
		    		 			
		    		 			if(isQueen == true)
		    		 				doValVec.add("1");
		    		 			else
		    		 				doValVec.add("3");
		    		 			
		    		 			if(isQueen == true)
		    		 				QUEENCNT++;
		    		 			else
		    		 			{	BISHOPCNT++;
		    		 				
		    		 				
		    		 			}
		    		 			
		    		 			 	if(BISHOPCNT >= 1)
		    		 		 		{
		    		 		 			MainActivity.disableSecondPiece();
		    		 		 		}
		    		 				else
		    		 				{
		    		 					MainActivity.enableSecondPiece();
		    		 				}
		    		 			
		    		 			// The local flag keeps the loss check below from running once a
		    		 			// win has been shown.
		    		 			boolean isSuccess = false;
		    		 			
		    		 			if(isSuccess() == true)
		    		 			{
		    		 				isSuccess = true;
		    		 				Toast.makeText(MainActivity.thisPtr   
		    		 		                .getApplicationContext(),   
		    		 		                "Congrats. You win the game",   
		    		 		                Toast.LENGTH_SHORT)   
		    		 		                .show();   
	    		 		                
	    		 				// "Play again" resets through clearCanvas; "exit" ends the process
	    		 				// with status -1.
	    		 				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.thisPtr);          
			    			    alertDialogBuilder.setMessage("Congrats. Successfully placed the Bishops and Queens !!!");
			    			    alertDialogBuilder.setPositiveButton("Want to play again?",new DialogInterface.OnClickListener() {
			    			 public void onClick(DialogInterface dialog,int id) {
			    			  Toast.makeText(MainActivity.thisPtr   
			    			 		                .getApplicationContext(),   
			    			 		                "Starting new game",   
			    			 		                Toast.LENGTH_SHORT)   
			    			 		                .show();
			    			  clearCanvas();
		    		 		                
			    			  }
			    			    });
			    			    alertDialogBuilder.setNegativeButton("Want to exit?",new DialogInterface.OnClickListener() {
			    			     public void onClick(DialogInterface dialog,int id) {
			    			     System.exit(-1); 
			    			     }
			    			 });
			    			    // create alert dialog
			    			    AlertDialog alertDialog = alertDialogBuilder.create();
			    			    // show it
			    			    alertDialog.setCancelable(true);
			    			 alertDialog.show();
	    		 					
		    		 			}
		    		 			
		    		 			if(isSuccess == false)
		    		 			{
		    		 				// Without a win, a board on which isNoMove holds ends the game
		    		 				// with the loss dialog.
		    		 				if(isNoMove() == true)
			    		 			{
			    		 				Toast.makeText(MainActivity.thisPtr   
					    			 		                .getApplicationContext(),   
					    			 		                "Sorry, there is no more move. You loose the game",   
					    			 		                Toast.LENGTH_SHORT)   
					    			 		                .show(); 
			    		 				
			    		 				
			    		 				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.thisPtr);          
					    			    alertDialogBuilder.setMessage("Sorry, there is no more move. You loose the game!!!");
					    			    alertDialogBuilder.setPositiveButton("Want to play again?",new DialogInterface.OnClickListener() {
					    			 public void onClick(DialogInterface dialog,int id) {
					    			  Toast.makeText(MainActivity.thisPtr   
					    			 		                .getApplicationContext(),   
					    			 		                "Starting new game",   
					    			 		                Toast.LENGTH_SHORT)   
					    			 		                .show();
					    			  clearCanvas();
					    			  
			    		 					
					    			  }
					    			    });
					    			    alertDialogBuilder.setNegativeButton("Want to exit?",new DialogInterface.OnClickListener() {
					    			     public void onClick(DialogInterface dialog,int id) {
					    			     System.exit(-1); 
					    			     }
					    			 });
					    			    // create alert dialog
					    			    AlertDialog alertDialog = alertDialogBuilder.create();
					    			    // show it
					    			    alertDialog.setCancelable(true);
					    			 alertDialog.show();
		    		 					
			    		 			}
		    		 			}
		    		 			}
		    		 			else
		    		 			{
		    		 				
		    		 				
		    		 				// An invalid tap records no move, but the no-move check still
		    		 				// runs so that a stuck board is reported.
		    		 				if(isNoMove() == true && isSuccess() == false)
		    			 		{
		    			 				Toast.makeText(MainActivity.thisPtr   
				    			 		                .getApplicationContext(),   
				    			 		                "Sorry, there is no more move. You loose the game",   
				    			 		                Toast.LENGTH_SHORT)   
				    			 		                .show(); 
		    		 				
		    			 		}
		    		 				
		    		 				 Toast tt = Toast.makeText(MainActivity.thisPtr.getApplicationContext(), "Invalid move", Toast.LENGTH_SHORT);
		    		 				 tt.getView().setBackgroundResource(R.layout.invcolor);
		    		 				 tt.show();
		    		 				
		    		 				
		    		 			}
	    		 			}
	    		 		}
	    		 		// This leaves only the inner loop. The outer loop keeps scanning, but the
	    		 		// inset cells are disjoint, so no second cell can match.
	    		 		break;
	    		 	}
				}
			
			// Repaints after every down event so that selection, dots and outline follow the new
			// state.
			invalidate();
			
			break;
			}
		}
		     
		     // Returning true for the down event keeps the view receiving the rest of the gesture.
		     return true;
	}
	
	/**
	 * Marks with 5 every empty cell a queen on (x,y) would cover along its row, column and four
	 * diagonals, then appends a snapshot of hintRect keyed by the origin cell. Every return path
	 * appends exactly one Rect and grid pair. Callers must have (x,y) at 0 in myRect, because the
	 * gate scans its row and column including the cell itself.
	 */
	void getHintRectQueen(int x, int y)
	{
		 boolean alreadyPlaced = false;   
		
		// With no conflict, the grid is cleared and the marking walks below run. A conflict
		// instead stores an all-zero grid, so the piece gets no dots and adds nothing to the
		// coverage count in isBoardCovered.
		if(isNearbyBishopCheckOnly(x, y) == false && isNearbyQueenCheck(x, y) == false)
		{
			for(int i = 0; i < N; i++)
				for(int j = 0; j < N; j++)
				{
					hintRect[i][j] = 0;
				}
		}		 
		else
		{
			int i;
    			for(i = 0; i < N; i++)
	    				for(int j = 0; j < N; j++)
	    					{
		    					hintRect[i][j] = 0;
	    					}
			
			
			// Copying into a new array keeps the stored snapshot independent of later writes to
			// hintRect.
			int myHintRect[][] = new int[N][N];
				    		
			for(i = 0; i < N; i++)
	    				for(int j = 0; j < N; j++)
	    					{
	    					myHintRect[i][j] = 0;
	    					}
			
			for(i = 0; i < N; i++)
	    				for(int j = 0; j < N; j++)
	    					{
	    					myHintRect[i][j] = hintRect[i][j];
	    					}
			
			
			// Keyed by the Rect of the current pos array; drawHintRect later matches it by edges.
			myMoveVec.addElement(pos[x][y]);
			myMoveVecVal.addElement(myHintRect);
			
			
			return;
		}

		int ox = x;
		int oy = y;
		  	   
			  // Row x: an occupied cell ends the computation with an all-zero grid; otherwise
			  // every empty cell of the row, (x,y) included, is marked.
			  for(int i = 0; i < N; i ++)
			  { 
				  if(myRect[x][i] != 0)
				  {  
					  	alreadyPlaced = true;
					  	break;
				  }
			  }
			  
			 
  		
			   if(alreadyPlaced == false)
			   {
				   for(int i = 0; i < N; i ++)
					    {
						   if(myRect[x][i] == 0)
							   hintRect[x][i] = 5; 
				      }
			   }
			   else
			   {
				   int i;
		    			for(i = 0; i < N; i++)
				    				for(int j = 0; j < N; j++)
				    					{
					    					hintRect[i][j] = 0;
				    					}
				    					
   				
				    		int myHintRect[][] = new int[N][N];
				    		
				    		for(i = 0; i < N; i++)
				    				for(int j = 0; j < N; j++)
				    					{
				    					myHintRect[i][j] = 0;
				    					}
				    		
				    		for(i = 0; i < N; i++)
      				for(int j = 0; j < N; j++)
      					{
      					myHintRect[i][j] = hintRect[i][j];
      					}
				    		
				    		
				    		myMoveVec.addElement(pos[x][y]);
				    		myMoveVecVal.addElement(myHintRect);
				    		
				    		
				    		return;
				   }
				   
				   alreadyPlaced = false;
				   // Column y follows the same rule as the row.
				   for(int i = 0; i < N; i ++)
				      {
				    	  
						   if(myRect[i][y] != 0)
						   { 
							   						   	alreadyPlaced = true;
								  	break;
						   }
				      }
				   if(alreadyPlaced == false)
				   {
				   for(int i = 0; i < N; i ++)
				    {
				    	
				    	  
					   if(myRect[i][y] == 0)
					   { 
				    		 hintRect[i][y] = 5; 
				    	    		 
					   }
				    }
				   }
				   else
				   {
					    int i;
		    			for(i = 0; i < N; i++)
				    				for(int j = 0; j < N; j++)
				    					{
					    					hintRect[i][j] = 0;
				    					}
				    					
 				
				    		int myHintRect[][] = new int[N][N];
				    		
				    		for(i = 0; i < N; i++)
				    				for(int j = 0; j < N; j++)
				    					{
				    					myHintRect[i][j] = 0;
				    					}
				    		
				    		for(i = 0; i < N; i++)
      				for(int j = 0; j < N; j++)
      					{
      					myHintRect[i][j] = hintRect[i][j];
      					}
				    		
				    		myMoveVec.addElement(pos[x][y]);
				    		myMoveVecVal.addElement(myHintRect);
				    		
				    		return;
				   }
				   
				   // Each diagonal walk moves off the origin before its first test and stops at
				   // the board edge, covering at most N-1 cells.
				   int xNw = ox;
				   int yNw = oy;
				   
				   
				   alreadyPlaced = false;
				   for(int i = 0; i < N; i ++)
				    {
						   // Example: from (2,5) the north-west walk tests (1,4) and (0,3), then
						   // stops because x would become -1.
						   if(--xNw < 0) break; if(--yNw < 0) break;
						       	 
						   if(myRect[xNw][yNw] != 0)
						   { 
							   						   	alreadyPlaced = true;
								  	break;
						   }
				    }

				   int xNwHint = ox;
				   int yNwHint = oy;
				   
				   if(alreadyPlaced == false)
				   {
				   for(int i = 1; i < N; i ++)
				    {
					   if(--xNwHint < 0) break; if(--yNwHint < 0) break;
					       	 
					   if(myRect[xNwHint][yNwHint] == 0)
					   {
			   			  hintRect[xNwHint][yNwHint] = 5; 
		    		 }
				    }
				   }
				   else
				   {
					    int i;
					    
					    for(i = 0; i < N; i++)
				    				for(int j = 0; j < N; j++)
				    					{
					    					hintRect[i][j] = 0;
				    					}
					    
					    int myHintRect[][] = new int[N][N];
					    		
					    		for(i = 0; i < N; i++)
      				for(int j = 0; j < N; j++)
      					{
      					myHintRect[i][j] = 0;
      					}
					    		
					    		for(i = 0; i < N; i++)
      				for(int j = 0; j < N; j++)
      					{
      					myHintRect[i][j] = hintRect[i][j];
      					}
					    		
					    		
					    		// xNwHint and yNwHint still equal ox and oy here, because the hint
					    		// walk did not run, so the key is the origin cell.
					    		myMoveVec.addElement(pos[xNwHint][yNwHint]);
					    		myMoveVecVal.addElement(myHintRect);
					    		
					    		return;

				   }
				   
				   // This walk goes towards increasing row and increasing column.
				   int xSe = ox;
				   int ySe = oy;
				   
				   alreadyPlaced = false;
				  for(int i = 0; i < N; i ++)
				    {
						   if(++xSe >= N) break; if(++ySe >= N) break; 
						       	  
							   if(myRect[xSe][ySe] != 0)
				    		   { 
							   						   	alreadyPlaced = true;
								  	break;
				    		   }    
				    }

				  int xSeHint = ox;
				   int ySeHint = oy;
				   
				   if(alreadyPlaced == false)
				   {
				   for(int i = 1; i < N; i ++)
				    {
					   if(++xSeHint >= N) break; if(++ySeHint >= N) break;  
					       	  
						   if(myRect[xSeHint][ySeHint] == 0)
				    		   { 
						   			   hintRect[xSeHint][ySeHint] = 5; 	  
				    		    }
				    }
				   }
				   else
				   {
					   int i;
					    
					    for(i = 0; i < N; i++)
				    				for(int j = 0; j < N; j++)
				    					{
					    					hintRect[i][j] = 0;
				    					}
					    
					    int myHintRect[][] = new int[N][N];
					    		
					    		for(i = 0; i < N; i++)
      				for(int j = 0; j < N; j++)
      					{
      					myHintRect[i][j] = 0;
      					}
					    		
					    		for(i = 0; i < N; i++)
      				for(int j = 0; j < N; j++)
      					{
      					myHintRect[i][j] = hintRect[i][j];
      					}
					    		
					    		
					    		myMoveVec.addElement(pos[xSeHint][ySeHint]);
					    		myMoveVecVal.addElement(myHintRect);
					    		
					    		return;

				   }
				  
				   // This walk goes towards increasing row and decreasing column.
				   int xNe = ox;
				   int yNe = oy;
				   
				   alreadyPlaced = false;
				  for(int i = 0; i < N; i ++)
				    {
					   if(++xNe >= N) break; if(--yNe < 0) break; 
					       	 
						   if(myRect[xNe][yNe] != 0)
				    		   { 
							   						   	alreadyPlaced = true;
								  	break;	
				    		   }
				    }

				  int xNeHint = ox;
				   int yNeHint = oy;
				   
				   if(alreadyPlaced == false)
				   {
				   for(int i = 1; i < N; i ++)
				    {
					   if(++xNeHint >= N) break; if(--yNeHint < 0) break; 
					       	  
						   if(myRect[xNeHint][yNeHint] == 0)
				    		   { 
							   hintRect[xNeHint][yNeHint] = 5; 	 		 
				    		    }
				    }
				   }
				   else
				   {
					   int i;
					    
					    for(i = 0; i < N; i++)
				    				for(int j = 0; j < N; j++)
				    					{
					    					hintRect[i][j] = 0;
				    					}
					    
					    int myHintRect[][] = new int[N][N];
					    		
					    		for(i = 0; i < N; i++)
      				for(int j = 0; j < N; j++)
      					{
      					myHintRect[i][j] = 0;
      					}
					    		
					    		for(i = 0; i < N; i++)
      				for(int j = 0; j < N; j++)
      					{
      					myHintRect[i][j] = hintRect[i][j];
      					}
					    		
					    		
					    		myMoveVec.addElement(pos[xNeHint][yNeHint]);
					    		myMoveVecVal.addElement(myHintRect);
					    		
					    		return;

				   }
				  
				   // This walk goes towards decreasing row and increasing column.
				   int xSw = ox;
				   int ySw = oy;
				   
				   alreadyPlaced = false;
				  for(int i = 0; i < N; i ++)
				    {
						   if(--xSw < 0) break; if(++ySw >= N) break;
						  	
						   if(myRect[xSw][ySw] != 0)
				    		   { 
							   						   	alreadyPlaced = true;
								  	break;
				    		   }
				    }
				  
				  	int xSwHint = ox;
				   int ySwHint = oy;
				   
				   if(alreadyPlaced == false)
				   {
				   for(int i = 1; i < N; i ++)
				    {
					   	if(--xSwHint < 0) break; if(++ySwHint >= N) break;
					       	  
						   if(myRect[xSwHint][ySwHint] == 0)
				    		   { 
							   hintRect[xSwHint][ySwHint] = 5;	
				    		    }
				    }
				   }
				   else
				   {
					    int i;
					    
					    for(i = 0; i < N; i++)
				    				for(int j = 0; j < N; j++)
				    					{
					    					hintRect[i][j] = 0;
				    					}
					    
					    int myHintRect[][] = new int[N][N];
					    		
					    		for(i = 0; i < N; i++)
      				for(int j = 0; j < N; j++)
      					{
      					myHintRect[i][j] = 0;
      					}
					    		
					    		for(i = 0; i < N; i++)
      				for(int j = 0; j < N; j++)
      					{
      					myHintRect[i][j] = hintRect[i][j];			
      					}
					    		
					    		
					    		myMoveVec.addElement(pos[xSwHint][ySwHint]);
					    		myMoveVecVal.addElement(myHintRect);
					    		
					    		return;
				   }

				// The origin gets 1 or 3 from the current mode rather than from the helper used;
				// onDraw ignores both values.
				if(isQueen == true)
				{
					hintRect[ox][oy] = 1;
				}
				else
				{
					hintRect[ox][oy] = 3;
				}
				
				// Example: a queen at (0,0) on an empty board leaves 21 cells at 5, seven each
				// along row 0, column 0 and the main diagonal, and the origin at 1 in this
				// snapshot.
				int myHintRect[][] = new int[N][N];
	    		
	    		for(int i = 0; i < N; i++)
      				for(int j = 0; j < N; j++)
      					{
      					myHintRect[i][j] = 0;
      					}
	    		
	    		for(int i = 0; i < N; i++)
      				for(int j = 0; j < N; j++)
      					{
      					myHintRect[i][j] = hintRect[i][j];
      					}
	    		
	    		
	    		myMoveVec.addElement(pos[ox][oy]);
	    		myMoveVecVal.addElement(myHintRect);
	    		  
	    		return;
				
	}
	

    /**
     * Bishop counterpart: only the four diagonals are walked and reachable empty cells are marked
     * 6. The gate is the bishop rule, which rejects any piece on a diagonal and any queen on the
     * row, column or diagonals. As in the queen case, every path appends exactly one pair keyed by
     * the origin cell.
     */
    void getHintRectBishop(int x, int y)
	{
		 boolean alreadyPlaced = false;         
				 
			if(isNearbyBishopCheck(x, y) == false && isNearbyQueenCheckOnly(x, y) == false)
			{
				for(int i = 0; i < N; i++)
					for(int j = 0; j < N; j++)
					{
						hintRect[i][j] = 0;
					}
			}		 
			else
			{
				int i;
	    			for(i = 0; i < N; i++)
		    				for(int j = 0; j < N; j++)
		    					{
			    					hintRect[i][j] = 0;
		    					}  
					
					int myHintRect[][] = new int[N][N];
					    		
					for(i = 0; i < N; i++)
			    				for(int j = 0; j < N; j++)
			    					{
			    					myHintRect[i][j] = 0;
			    					}
					
					for(i = 0; i < N; i++)
	      				for(int j = 0; j < N; j++)
	      					{
	      					myHintRect[i][j] = hintRect[i][j];
	      					}
					
					
					myMoveVec.addElement(pos[x][y]);
					myMoveVecVal.addElement(myHintRect);
					
					
					return;
			}

   		 
                  int ox = x;
                  int oy = y;

                  int xNw = ox;
                  int yNw = oy;

                  alreadyPlaced = false;
                  for (int i = 0; i < N; i++)
                  {
                      if (--xNw < 0) break; if (--yNw < 0) break;

                      if (myRect[xNw][yNw] != 0)
                      {                         
                          alreadyPlaced = true;
                          break;
                      }
                  }

                  int xNwHint = ox;
                  int yNwHint = oy;

                  if (alreadyPlaced == false)
                  {
                      for (int i = 1; i < N; i++)
                      {
                          if (--xNwHint < 0) break; if (--yNwHint < 0) break;

                          if (myRect[xNwHint][yNwHint] == 0)
                          {
                              hintRect[xNwHint][yNwHint] = 6;
                          }
                      }
                  }
                  else
                  {
                      int i;
                      for (i = 0; i < N; i++)
                          for (int j = 0; j < N; j++)
                          {
                              hintRect[i][j] = 0;
                          }

                      int[][] myHintRect = new int[N][N];

                      for (i = 0; i < N; i++)
                          for (int j = 0; j < N; j++)
                          {
                              myHintRect[i][j] = 0;
                          }

                      for (i = 0; i < N; i++)
                          for (int j = 0; j < N; j++)
                          {
                              myHintRect[i][j] = hintRect[i][j];
                          }


                      // As in the queen case, the key here equals pos[ox][oy].
                      myMoveVec.addElement(pos[xNwHint][yNwHint]);
                      myMoveVecVal.addElement(myHintRect);

                      return;

                  }

                  // Example: from (0,0) only this south-east walk moves, marking (1,1) to (7,7),
                  // seven cells.
                  int xSe = ox;
                  int ySe = oy;

                  alreadyPlaced = false;
                  
                    for (int i = 0; i < N; i++)
					    {
							   if(++xSe >= N) break; if(++ySe >= N) break; 
							       	  
								   if(myRect[xSe][ySe] != 0)
					    		   { 
								   						   	alreadyPlaced = true;
									  	break;
					    		   }    
					    }
                  
                  int xSeHint = ox;
                  int ySeHint = oy;

                  if (alreadyPlaced == false)
                  {
                      for (int i = 1; i < N; i++)
                      {
                          if (++xSeHint >= N) break; if (++ySeHint >= N) break;

                          if (myRect[xSeHint][ySeHint] == 0)
                          {
                              hintRect[xSeHint][ySeHint] = 6;
                          }
                      }
                  }
                  else
                  {
                      int i;
                      for (i = 0; i < N; i++)
                          for (int j = 0; j < N; j++)
                          {
                              hintRect[i][j] = 0;
                          }

                      int[][] myHintRect = new int[N][N];

                      for (i = 0; i < N; i++)
                          for (int j = 0; j < N; j++)
                          {
                              myHintRect[i][j] = 0;
                          }

                      for (i = 0; i < N; i++)
                          for (int j = 0; j < N; j++)
                          {
                              myHintRect[i][j] = hintRect[i][j];
                          }


                      myMoveVec.addElement(pos[xSeHint][ySeHint]);
                      myMoveVecVal.addElement(myHintRect);

                      return;

                  }

                  int xNe = ox;
                  int yNe = oy;
                  
                   alreadyPlaced = false;
                   
                   for(int i = 0; i < N; i ++)
                   {
   					   if(++xNe >= N) break; if(--yNe < 0) break; 
   					       	 
   						   if(myRect[xNe][yNe] != 0)
   				    		   { 
   							   						   	alreadyPlaced = true;
   								  	break;	
   				    		   }
   				    }

                  int xNeHint = ox;
                  int yNeHint = oy;

                  if (alreadyPlaced == false)
                  {
                      for (int i = 1; i < N; i++)
                      {
                          if (++xNeHint >= N) break; if (--yNeHint < 0) break;

                          if (myRect[xNeHint][yNeHint] == 0)
                          {
                              hintRect[xNeHint][yNeHint] = 6;
                          }
                      }
                  }
                  else
                  {
                      int i;
                      for (i = 0; i < N; i++)
                          for (int j = 0; j < N; j++)
                          {
                              hintRect[i][j] = 0;
                          }

                      int[][] myHintRect = new int[N][N];

                      for (i = 0; i < N; i++)
                          for (int j = 0; j < N; j++)
                          {
                              myHintRect[i][j] = 0;
                          }

                      for (i = 0; i < N; i++)
                          for (int j = 0; j < N; j++)
                          {
                              myHintRect[i][j] = hintRect[i][j];
                          }


                      myMoveVec.addElement(pos[xNeHint][yNeHint]);
                      myMoveVecVal.addElement(myHintRect);

                      return;

                  }

                  int xSw = ox;
                  int ySw = oy;
                  

                  alreadyPlaced = false;
                  
                  for(int i = 0; i < N; i ++)
                   {
						   if(--xSw < 0) break; if(++ySw >= N) break;
						  	
							   if(myRect[xSw][ySw] != 0)
					    		   { 
								   						   	alreadyPlaced = true;
									  	break;
					    		   }
					    }

                  int xSwHint = ox;
                  int ySwHint = oy;

                  if (alreadyPlaced == false)
                  {
                      for (int i = 1; i < N; i++)
                      {
                          if (--xSwHint < 0) break; if (++ySwHint >= N) break;

                          if (myRect[xSwHint][ySwHint] == 0)
                          {
                              hintRect[xSwHint][ySwHint] = 6;
                          }
                      }
                  }
                  else
                  {
                      int i;
                      for (i = 0; i < N; i++)
                          for (int j = 0; j < N; j++)
                          {
                              hintRect[i][j] = 0;
                          }

                      int[][] myHintRect = new int[N][N];

                      for (i = 0; i < N; i++)
                          for (int j = 0; j < N; j++)
                          {
                              myHintRect[i][j] = 0;
                          }

                      for (i = 0; i < N; i++)
                          for (int j = 0; j < N; j++)
                          {
                              myHintRect[i][j] = hintRect[i][j];
                          }


                      myMoveVec.addElement(pos[xSwHint][ySwHint]);
                      myMoveVecVal.addElement(myHintRect);

                      return;

                  }

                  // The mode, not the piece kind, decides whether 1 or 3 is written at the origin.
                  if (isQueen == true)
                {
                    hintRect[ox][oy] = 1;
                }
                else
                {
                    hintRect[ox][oy] = 3;
                }

				int myHintRect[][] = new int[N][N];
	    		
	    		for(int i = 0; i < N; i++)
      				for(int j = 0; j < N; j++)
      					{
      					myHintRect[i][j] = 0;
      					}
	    		
	    		for(int i = 0; i < N; i++)
      				for(int j = 0; j < N; j++)
      					{
      					myHintRect[i][j] = hintRect[i][j];
      					}
	    		
	    		
	    		myMoveVec.addElement(pos[ox][oy]);
	    		myMoveVecVal.addElement(myHintRect);
	    		  
	    		return;
				
	}
	
    
     
	/**
	 * Counts the distinct cells marked 5 or 6 in any recorded grid, adds the pieces on the board,
	 * and reports true when the total equals nMax. The count is kept in IMPOSSIBLEMOVES. Example:
	 * 50 covered cells with 4 queens and 1 bishop make 55, so the result is false.
	 */
	boolean isBoardCovered()
    {
			 boolean result = false;
			
			 IMPOSSIBLEMOVES = 0;    
			
			Map seen = new HashMap();
			    
			for(int i = 0; i < myMoveVec.size(); i++)
		    {
					int myHintRect[][] = (int[][])myMoveVecVal.elementAt(i); // right side of above equation just selects a block on the hint vector

						  if(myHintRect != null)
						  {
							for(int p = 0; p < N; p++)
								for(int q = 0; q < N; q++)
							{
								  	// seen holds only cells already counted, so a cell marked by
								  	// several grids is counted once.
								  	if(seen.get(p + "_" + q) == null)
									{
								  
								  if(myHintRect[p][q] == 5 || myHintRect[p][q] == 6)
								  {
									  IMPOSSIBLEMOVES++;
									  seen.put(p + "_" + q, "");
								  }
									}
							}
						  }
			 }
			
			
			seen.clear();
			 
			 // nMax, 64, is the number of cells on the 8 by 8 board.
			 if((IMPOSSIBLEMOVES + QUEENCNT + BISHOPCNT) == nMax)
				{
					result = true;
				}

			return result;
    }
    
	     
	 /**
	  * True when no move remains. The count in isBoardCovered is tried first. Failing that, each
	  * free cell not covered by a recorded hint is tested with possibleMoveCheck, and the first
	  * cell that could take either piece returns false. Hint-covered cells are never tested.
	  */
	 boolean isNoMove()
	    {
			 boolean result = true;
			 
			 if(isBoardCovered() == false)
			{
					int i, p, q;
					
					 int xy[][] = new int[N][N]; // 0 free, 1 occupied, 2 covered by a hint
					 
					 for(p = 0; p < N; p++)
							for(q = 0; q < N; q++)
						{
							 xy[p][q] = 0;
	    					
							 if(myRect[p][q] == 1 || myRect[p][q] == 3)
								 xy[p][q] = 1;
						}
					 
					 
					 for(i = 0; i < myMoveVec.size(); i++)
				    {
							int myHintRect[][] = (int[][])myMoveVecVal.elementAt(i);
		    				
					if(myHintRect != null)
					{
						for(p = 0; p < N; p++)
						for(q = 0; q < N; q++)
						{
							if(myHintRect[p][q] == 5 || myHintRect[p][q] == 6)
							{	
								xy[p][q] = 2;
							}
						}
					}
					
				    }
					 
					 for(p = 0; p < N; p++)
					for(q = 0; q < N; q++)
					{
						
						if(xy[p][q] == 0) // a possible move, free one
						{
							if(possibleMoveCheck(p, q) == true)
							{
								return false;
							}
						}
					}
					
					
	    			return result;
			}

			return result;
	    }
	    
	     /**
	      * True when the free cell (x,y) passes either the bishop rule or the queen rule, i.e.
	      * when one of the two pieces could be placed there whatever the current mode is.
	      */
	     boolean possibleMoveCheck(int x, int y)
	     { 
	    	 boolean result = false;
	    	 
	    	 if(isNearbyBishopCheck(x, y) == false && isNearbyQueenCheckOnly(x, y) == false)
				{
	    		 	return true;
				}		
		 		else if(isNearbyBishopCheckOnly(x, y) == false && isNearbyQueenCheck(x, y) == false)
		 		{
		 			return true;
		 		}
		 		else
		 		{
		 			return result;
		 		}
	     }


     
     /**
      * Applies the rule of the piece chosen by isQueen. A bishop needs no piece on its diagonals
      * and no queen on its row, column or diagonals. A queen needs no piece on its row, column or
      * diagonals, with bishops on diagonals included.
      */
     boolean possibleMove(int x, int y)
     { 
    	 if(isQueen == false)
    	 {
	    	 if(isNearbyBishopCheck(x, y) == false && isNearbyQueenCheckOnly(x, y) == false)
				{
	    		 	return true;
				}		 		
	    	 else
	    		 return false;
    	 }
    	 else
    	 {
    		 if(isQueen == true)
    		 {
    			 if(isNearbyBishopCheckOnly(x, y) == false && isNearbyQueenCheck(x, y) == false)
    		 		{
    		 			return true;
    		 		}
    			 else
    				 return false;
    		 }
    	 }
    	 
    	 return false;
     }
     
/**
 * True when a queen or bishop lies on row x, column y or any of the four diagonals through (x,y).
 * The row and column scans include (x,y) itself, while the diagonal walks start one step away.
 */
boolean isNearbyQueenCheck(int x, int y)
{
	boolean result = true;
	
	int i;

	for(i = 0; i < N; i ++)
	{
	   if(myRect[x][i] == 1 || myRect[x][i] == 3)
	   {
	   		return result; 
	   } 
	} 
	   
	for(i = 0; i < N; i ++)
	{
	   if(myRect[i][y] == 1 || myRect[i][y] == 3)
		   return result;
	} 
	
		int ox = x;
		int oy = y;
		  	   
			  int xNw = ox;
			  int yNw = oy;
			  
			  for(i = 0; i < N; i ++)              // nw
			  {
				   // Example from (6,1): the north-west walk tests (5,0), then stops because y
				   // would become -1.
				   if(--xNw < 0) break; if(--yNw < 0) break;
			       	  
				   if(myRect[xNw][yNw] == 1 || myRect[xNw][yNw] == 3)
					   return result;
			  }
			  
			  int xSe = ox;
			  int ySe = oy;
			  
			  for(i = 0; i < N; i ++)           // se
			  {
				  if(++xSe >= N) break; if(++ySe >= N) break; 
				       	  
				   if(myRect[xSe][ySe] == 1 || myRect[xSe][ySe] == 3)
					   return result;
			  }

			  int xNe = ox;
			  int yNe = oy;
			  
			  for(i = 0; i < N; i ++)             // ne
			  {
				  if(++xNe >= N) break; if(--yNe < 0) break; 
				       	  
				   if(myRect[xNe][yNe] == 1 || myRect[xNe][yNe] == 3)
					   return result;
			  }

			  x = ox;
			  y = oy;
			  
			  for(i = 0; i < N; i ++)             // sw
			  {
				  if(--x < 0) break; if(++y >= N) break;
				       	  
				   if(myRect[x][y] == 1 || myRect[x][y] == 3)
					   return result;
			  }

   return false;
}
	  
/**
 * Same scan as isNearbyQueenCheck, but only value 1 counts, so bishops on these lines are ignored.
 */
boolean isNearbyQueenCheckOnly(int x, int y)
{
	boolean result = true;
	
	int i;

	for(i = 0; i < N; i ++)
	{
	   if(myRect[x][i] == 1)
	   {
	   		return result; 
	   } 
	} 
	for(i = 0; i < N; i ++)
	{
	   if(myRect[i][y] == 1)
		   return result;
	} 
	
		int ox = x;
		int oy = y;
		  	   
			  int xNw = ox;
			  int yNw = oy;
			  
			  for(i = 0; i < N; i ++)
			  {
				   if(--xNw < 0) break; if(--yNw < 0) break;
			       	  
				   if(myRect[xNw][yNw] == 1)
					   return result;
			  }
			  
			  int xSe = ox;
			  int ySe = oy;
			  
			  for(i = 0; i < N; i ++)
			  {
				  if(++xSe >= N) break; if(++ySe >= N) break; 
				       	  
				   if(myRect[xSe][ySe] == 1)
					   return result;
			  }

			  int xNe = ox;
			  int yNe = oy;
			  
			  for(i = 0; i < N; i ++)
			  {
				  if(++xNe >= N) break; if(--yNe < 0) break; 
				       	  
				   if(myRect[xNe][yNe] == 1)
					   return result;
			  }

			  x = ox;
			  y = oy;
			  
			  for(i = 0; i < N; i ++)
			  {
				  if(--x < 0) break; if(++y >= N) break; 
				       	  
				   if(myRect[x][y] == 1)
					   return result;
			  }

   return false;
}

/**
 * True when a piece of either kind lies on one of the four diagonals through (x,y); the cell
 * itself is not tested. The parameters serve as walk cursors and are reset from ox and oy before
 * each direction.
 */
boolean isNearbyBishopCheck(int x, int y)
{
	boolean result = true;
	
		int ox = x;
		int oy = y;
		  	   
			  for(int i = 1; i < N; i ++)
			  {
				   // Both bounds are checked right after the step, so the loop exits before
				   // indexing off the board.
				   if(--x < 0) break; if(--y < 0) break;
				       	  
				   if(myRect[x][y] == 1 || myRect[x][y] == 3)
					   return result;
			  }
			  
			  x = ox;
			  y = oy;
			  
			  for(int i = 1; i < N; i ++)
			  {
				  if(++x >= N) break; if(++y >= N) break; 
				       	  
				   if(myRect[x][y] == 1 || myRect[x][y] == 3)
					   return result;
			  }

			  x = ox;
			  y = oy;
			  
			  for(int i = 1; i < N; i ++)
			  {
				  if(++x >= N) break; if(--y < 0) break; 
				       	  
				   if(myRect[x][y] == 1 || myRect[x][y] == 3)
					   return result;
			  }

			  x = ox;
			  y = oy;
			  
			  for(int i = 1; i < N; i ++)
			  {
				  if(--x < 0) break; if(++y >= N) break; 
				       	  
				   if(myRect[x][y] == 1 || myRect[x][y] == 3)
					   return result;
			  }

   return false;
}

	/**
	 * Same diagonal walk as isNearbyBishopCheck, counting only value 3.
	 */
	boolean isNearbyBishopCheckOnly(int x, int y)
    {
		boolean result = true;
	
		int ox = x;
		int oy = y;
		  	   
			  for(int i = 1; i < N; i ++)
			  {
				   if(--x < 0) break; if(--y < 0) break;
				       	  
				   if(myRect[x][y] == 3)
					   return result;
			  }

			  x = ox;
			  y = oy;
			  
			  for(int i = 1; i < N; i ++)
			  {
				  if(++x >= N) break; if(++y >= N) break; 
				       	  
				   if(myRect[x][y] == 3)
					   return result;
			  }

			  x = ox;
			  y = oy;
			  
			  for(int i = 1; i < N; i ++)
			  {
				  if(++x >= N) break; if(--y < 0) break; 
				       	  
				   if(myRect[x][y] == 3)
					   return result;
			  }

			  x = ox;
			  y = oy;
			  
			  for(int i = 1; i < N; i ++)
			  {
				  if(--x < 0) break; if(++y >= N) break; 
				       	  
				   if(myRect[x][y] == 3)
					   return result;
			  }

			   result = false;
	
		return result;
    }

	/**
	 * A win needs at least four queens, at least one bishop and no remaining move according to
	 * isNoMove. For example, 4 queens and 0 bishops gives false without calling isNoMove.
	 */
	boolean isSuccess ()
	{
		
	    	 	boolean result = true;
	    	 
	    	 	if(QUEENCNT >= 4 && BISHOPCNT >= 1)
	    	 	{
	    	 		if(isNoMove() == true)
	    	 			;
	    	 		else
	    	 			result = false;
	    	 	}
	    	 	else
	    	 		result = false;
	    	 	
	    	 	return result;
	     }
	}
