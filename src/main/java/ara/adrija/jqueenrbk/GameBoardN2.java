/*
 * Implements an 8x8 board view on which the player places queens and knights, each only on a
 * square that possibleMove accepts for the current mode. onTouchEvent finds the tapped square and
 * checks it with possibleMove and the isNearby* scans. It then writes the piece into myRect,
 * pushes it onto the undo stack doVec/doValVec, and calls getHintRectQueen or getHintRectKnight to
 * append that piece's reach to the parallel vectors myMoveVec/myMoveVecVal. onDraw repaints
 * everything from these fields and rebuilds the pos rectangles that touch hit-testing reads, so a
 * draw must happen before taps can be handled. isBoardCovered, isNoMove and isSuccess read the
 * same snapshots to decide win or loss, while messages and the Knight button go through static
 * members of MainActivity.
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
 * Cell and hint grids are allocated in onFinishInflate and the hit-test rectangles in onDraw, so
 * the view works only after being inflated from a layout and drawn once; the constructor itself
 * only resets counters.
 */
public class GameBoardN2 extends ImageView {
    /**
     * Only stored and returned through setCanvas and getCanvas; onDraw paints onto the canvas it
     * is handed, not this one.
     */
    private Canvas mCanvas;
    Context context;
    /**
     * Field initialisers have already set these values; the assignments repeat the same start
     * state, where -1 in an X, Y or value field means no square or no piece.
     */
    public GameBoardN2(Context c, AttributeSet a){
        super(c,a);
        context=c;
        QUEENCNT=0;
        KNIGHTCNT=0;
        PREVX=-1;
        PREVY=-1;
        PREVVAL=-1;
        SELX=-1;
        SELY=-1;
        IMPOSSIBLEMOVES=0;
        
        
    }
    /**
     * True means the next placement is a queen, false a knight; onTouchEvent and both hint methods
     * read isQueen at the moment of each tap.
     */
    boolean getMode(){
        return isQueen;
    }
    /**
     * Changing the mode affects only later taps; pieces already on the board keep their value in
     * myRect.
     */
    void setMode(boolean m){
        isQueen=m;
    }
    public Canvas getCanvas(){
        return mCanvas; 
    }
    public void setCanvas(Canvas c){
        mCanvas=c;
    }
    // board cells: 0 = empty, 1 = queen, 3 = knight
    int [] [] myRect = null;
    /**
     * Total square count; isBoardCovered compares reached squares plus pieces against it, so a
     * full-board match needs it equal to N*N (64 for N = 8).
     */
    int nMax = 64;
    private boolean [] clickedRect = new boolean[nMax];
    /**
     * Undo stack of placed squares as "row_col" strings, e.g. "2_5" for row 2, column 5; undo
     * parses the text on each side of the underscore back into indexes.
     */
    Vector doVec = new Vector();
    /**
     * Parallel to doVec: "1" for a queen or "3" for a knight at the same index, used by undo to
     * restore the value of the new top piece.
     */
    Vector doValVec = new Vector();
    /**
     * Full cell rectangles without inset, indexed row*N+col and rebuilt on every onDraw.
     */
    Rect [] recArr = null;
    int totCnt = 0;
    /**
     * Board side length used by every loop and grid, while onDraw divides the height by a fixed 9:
     * one margin band plus 8 rows.
     */
    int N = 8;
    /**
     * 0 until the first piece is placed; that first tap skips the possibleMove test, and every
     * reset sets it back to 0.
     */
    int firstMove=0;
    // hint cells: 5 = reachable by a queen, 6 = reachable by a knight
    int [][] hintRect = null;
    
    /**
     * Each getHintRectQueen or getHintRectKnight call appends one Rect here and one matrix to
     * myMoveVecVal on every exit path, so index i pairs a square with its reach snapshot.
     */
    Vector myMoveVec=new Vector();
    /**
     * N-by-N copies of hintRect; an all-zero copy is stored whenever the piece was found blocked.
     */
    Vector myMoveVecVal=new Vector();

    /**
     * Set by hint and cleared by the next onDraw, so the combined reach of all snapshots is
     * painted for one frame only.
     */
    boolean hintFlag=false;
    Bitmap queenBitmap;
    Bitmap knightBitmap;
    int QUEENCNT=0;
    int KNIGHTCNT=0;
    /**
     * Number of distinct squares marked 5 or 6 across all snapshots, recomputed by each
     * isBoardCovered call.
     */
    int IMPOSSIBLEMOVES=0;
    
    boolean isQueen=true;

    /**
     * Square of the most recently placed piece, outlined in red by onDraw; undo moves it back to
     * the previous entry.
     */
    int PREVX=-1;
    int PREVY=-1;
    int PREVVAL=-1;

    /**
     * Occupied square just tapped; drawHintRect highlights that piece's reach and then resets both
     * to -1, so the highlight lasts one draw.
     */
    int SELX=-1;
    int SELY=-1;
    
    public int height;
    public int width;

    /**
     * Runs after layout inflation, repeats the constructor's resets, and is where myRect and
     * hintRect are first allocated and the two piece bitmaps decoded; before this, both grids are
     * still null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        QUEENCNT=0;
        KNIGHTCNT=0;
        PREVX=-1;
        PREVY=-1;
        PREVVAL=-1;

        SELX=-1;
        SELY=-1;
        IMPOSSIBLEMOVES=0;
        
        
        firstMove=0;
        myRect = new int[N][N];
        hintRect = new int[N][N];
        
        int i=0,j=0;
        for(i=0;i<N;i++){
            for(j=0;j<N;j++){
                myRect[i][j]=0;
                hintRect[i][j]=0;
            }
        }
        // Decoded once and scaled into each square by onDraw through a source rectangle covering
        // the whole bitmap.
        queenBitmap = BitmapFactory.decodeResource(getResources(), R.raw.queen);
        
        knightBitmap = BitmapFactory.decodeResource(getResources(), R.raw.knight);

        for(i=0;i<nMax;i++){
            clickedRect[i]=false;
        }
    }

    /**
     * Resets the game like start but leaves hintFlag as it is; fresh arrays replace myRect and
     * hintRect instead of being cleared in place, and invalidate schedules a repaint of the empty
     * board.
     */
    void reInit(){
        QUEENCNT=0;
        KNIGHTCNT=0;
        PREVX=-1;
        PREVY=-1;
        PREVVAL=-1;

        SELX=-1;
        SELY=-1;
        IMPOSSIBLEMOVES=0;
        
        
        int i=0;

        for(i=0;i<nMax;i++){
            clickedRect[i]=false;
        }
        
        doVec.clear();
        doValVec.clear();
        
        myMoveVec.clear();
        myMoveVecVal.clear();        
        
        
        firstMove=0;
        myRect = new int[N][N];
        hintRect = new int[N][N];
        int j;
        for(i=0;i<N;i++){
            for(j=0;j<N;j++){
                myRect[i][j]=0;
                hintRect[i][j]=0;
            }
        }
        
        firstMove=0;
        
        invalidate();
    }

    /**
     * Full reset used by clearCanvas: counters, undo stack, snapshots and both grids return to
     * empty, hintFlag is cleared and a repaint is requested. The Knight button is not touched
     * here; clearCanvas enables it afterwards.
     */
    void start(){

        QUEENCNT=0;
        KNIGHTCNT=0;
        PREVX=-1;
        PREVY=-1;
        PREVVAL=-1;

        SELX=-1;
        SELY=-1;
        IMPOSSIBLEMOVES=0;
        hintFlag=false;
        
        int i=0;
        firstMove=0;
        for(i=0;i<nMax;i++){
            clickedRect[i]=false;
        }
        
        doVec.clear();
        doValVec.clear();
        
        myMoveVec.clear();
        myMoveVecVal.clear();        
        
        
        firstMove=0;
        
        myRect = new int[N][N];
        hintRect = new int[N][N];
        int j;
        for(i=0;i<N;i++){
            for(j=0;j<N;j++){
                myRect[i][j]=0;
                hintRect[i][j]=0;
            }
        }
        
        invalidate();

    }

    /**
     * Only requests a repaint; the board is redrawn from the current state.
     */
    void answer(){
        invalidate();
    }
    /**
     * The message depends only on whether any snapshot exists; setting hintFlag makes the next
     * onDraw paint every stored reach square once, after which onDraw clears the flag.
     */
    void hint(){
        if(myMoveVec.size()>0)
            Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Showing current board position for possible moves",Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"There is nothing to show for the current board position",Toast.LENGTH_SHORT).show();
        hintFlag=true;
        invalidate();
    }
    
    /**
     * Removes the newest placement: the top doVec entry gives the square, the value on the board
     * picks which counter drops, and the matching doValVec and myMoveVec entries are popped. If
     * pieces remain, the new top piece becomes PREVX/PREVY again and hintRect is rebuilt for it,
     * so the green dots show its reach.
     */
    void undo(){

        int x1,y1;
        if(doVec.size()>0){
            // Example: top entry "5_1" gives x1 = 5 from the text before the underscore and y1 = 1
            // from the text after it.
            String myPos = (String) doVec.elementAt(doVec.size()-1);
            x1 = Integer.parseInt(myPos.substring(0, myPos.indexOf("_")));
            y1 = Integer.parseInt(myPos.substring(myPos.indexOf("_")+1, myPos.length()));

            // The counter is chosen from the board value, not from doValVec, and must be read
            // before the cell is cleared.
            if((myRect[x1][y1]==1))
                QUEENCNT--;

            if((myRect[x1][y1]==3))
                KNIGHTCNT--;
            
            myRect[x1][y1]=0;

            // doVec and doValVec are popped together so their indexes stay paired.
            doVec.removeElementAt(doVec.size()-1);
            doValVec.removeElementAt(doValVec.size()-1);

            // Drops the snapshot recorded when the undone piece was placed.
            if(myMoveVec.size()>0){
                myMoveVec.removeElementAt(myMoveVec.size()-1);
                myMoveVecVal.removeElementAt(myMoveVecVal.size()-1);
            }
            
            // Last piece removed: everything is reset as in start, including firstMove, so the
            // next tap is again accepted without a validity check.
            if(doVec.size()<=0){
                int i,j;
                for(i=0;i<N;i++){
                    for(j=0;j<N;j++){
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
                KNIGHTCNT=0;
                PREVX=-1;
                PREVY=-1;
                PREVVAL=-1;
                SELX=-1;
                SELY=-1;
                IMPOSSIBLEMOVES=0;
                hintFlag=false;
                firstMove=0;
                doVec.clear();
                doValVec.clear();
                myMoveVec.clear();
                myMoveVecVal.clear();
                
                // No knight can remain, so the Knight button is re-enabled.
                MainActivity.enableSecondPiece();
            }
            else{
                // Re-reads the new top entry, which is the piece placed before the undone one.
                String myPos1 = (String) doVec.elementAt(doVec.size()-1);
                x1 = Integer.parseInt(myPos1.substring(0, myPos1.indexOf("_")));
                y1 = Integer.parseInt(myPos1.substring(myPos1.indexOf("_")+1, myPos1.length()));
                // The cell is emptied during the hint calculation so the piece's own square does
                // not count as a piece in its own row and column scans; the calculation appends a
                // snapshot that is popped below.
                if((myRect[x1][y1]==1)){
                    myRect[x1][y1]=0;
                    getHintRectQueen(x1, y1);
                }
                else if((myRect[x1][y1]==3)){
                    myRect[x1][y1]=0;
                    getHintRectKnight(x1, y1);
                }
                // Puts the piece value back from doValVec after the temporary clear.
                int myVal = Integer.parseInt((String)doValVec.elementAt(doValVec.size()-1));
                myRect[x1][y1]=myVal;
                
                PREVX=x1;
                PREVY=y1;
                
                // Pops the snapshot just appended by the recalculation, so the net effect of the
                // else branch is a refreshed hintRect and PREVX/PREVY.
                if(myMoveVec.size()>0){
                    myMoveVec.removeElementAt(myMoveVec.size()-1);
                    myMoveVecVal.removeElementAt(myMoveVecVal.size()-1);
                }                
            }

            invalidate();
            Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Reverting back the last move",Toast.LENGTH_SHORT).show();

            // The Knight button is enabled whenever no knight is left on the board.
            if(KNIGHTCNT<1)
                MainActivity.enableSecondPiece();
        }
        else
            Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Nothing to undo",Toast.LENGTH_SHORT).show();
        
    }

    /**
     * Rebuilds all geometry from the current view size on every call: the height less 20 pixels is
     * cut into 9 bands, band 0 stays empty as a top margin and bands 1 to 8 hold the rows. Each
     * square is filled white or black, then gets its piece bitmap, a red outline if it holds the
     * last placed piece, and a green dot if hintRect marks it; the one-shot hint overlay and the
     * selected piece's reach are drawn last.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int i,j;
        super.onDraw(canvas);
        Paint paint = new Paint();
        setBackgroundColor(0xFF0099CC);
        paint.setAlpha(100);
        paint.setColor(Color.BLUE);
        
        // The orientation is read from the activity's default display; the note below gives 0 as
        // portrait.
        Display display = MainActivity.thisPtr.getWindowManager().getDefaultDisplay();
        
        int rot = display.getOrientation(); //0:potrait 1:landscape
        
        int w = getWidth();
        // Example: an 800 x 920 view gives h = 900, dx = 800/8 - 1 = 99 and dy = 900/9 - 1 = 99,
        // so cell (0,0) spans x 0..99 and y 99..198.
        int h = getHeight()-20;
        
        int dx = (w/N)-1 ;
        int dy = (h/9)-1 ;
        
        // Landscape assigns the same value, so the band height does not depend on orientation.
        if(rot!=0)
            dy=(h/9)-1 ;
        
        paint.setStrokeWidth(3);

        totCnt= N*N;

        // recArr, explored and pos are reallocated on each draw, so their Rect objects differ from
        // frame to frame; this is why drawHintRect compares rectangles by coordinates.
        recArr = new Rect[totCnt];
        explored = new int[totCnt];
        
        for(i=0;i<totCnt;i++){
            recArr[i]=new Rect();
            explored[i]=0;
        }

        pos = new Rect[N][N];
        for(i=0;i<N;i++){
            for(j=0;j<N;j++)
                pos[i][j]=new Rect();
        }

        // The shadow layer stays on this paint for every later line, square, bitmap and dot drawn
        // in this pass.
        paint.setShadowLayer(5, 6 , 7, Color.GREEN);
        // With i ending at N, the extra line after the loop closes the bottom edge at (N+1)*dy,
        // giving lines from dy to 9*dy.
        for(i=0;i<N;i++){
            //draw Horizontal
            canvas.drawLine(1, (i+1)*dy, w-6,(i+1)*dy,paint);
        }
        
        //draw horizontal bottom line
        canvas.drawLine(1, (i+1)*dy, w-6,(i+1)*dy,paint);

        // Vertical lines run from dy down to h-11; the extra line after the loop closes the right
        // edge at dx*N.
        for(j=0;j<N;j++){
            //draw Vertical
            canvas.drawLine(dx*j, dy, dx*j,h-11,paint);
        }

        //draw Vertical last line
        canvas.drawLine(dx*j, dy, dx*j,h-11,paint);

        // colorFlag alternates along a row, firstFlag alternates the colour of each row's first square
        boolean colorFlag=false;
        boolean firstFlag=false;

        // Trace: row 0 starts white because firstFlag flips from false to true and sets colorFlag,
        // so column 1 is black; row 1 flips firstFlag back, starts black, and the pattern
        // alternates into a checkerboard.
        for(i=0;i<N;i++){   //rows
            for(j=0;j<N;j++){   //cols
                // drawn squares are inset by 4 pixels, recArr keeps the full cell
                pos[i][j].left=j*dx+4;
                pos[i][j].right=(j+1)*dx-4;
                pos[i][j].top=(i+1)*dy+4;
                pos[i][j].bottom=(i+2)*dy-4;

                // Row-major index, e.g. row 2, column 3 gives 2*8+3 = 19.
                int CNT=i*N+j;

                recArr[CNT].left=j*dx;
                recArr[CNT].right=(j+1)*dx;
                recArr[CNT].top=(i+1)*dy;
                recArr[CNT].bottom=(i+2)*dy;

                // j%N is 0 only in the first column, since j stays below N.
                if((j%N)==0){
                    // All four colour branches then do the same steps: fill the square, scale in
                    // the piece bitmap, outline PREVX/PREVY in red, and draw the hint dot.
                    if(firstFlag==false){
                        firstFlag=true;
                        colorFlag=true;
                        
                        paint.setColor(Color.WHITE);
                        canvas.drawRect(pos[i][j],paint);
                        // Value 1 draws the queen bitmap and 3 the knight bitmap; any other
                        // nonzero value draws no bitmap.
                        if(myRect[i][j]!=0){
                            if((myRect[i][j]==1)){
                                Rect source = new Rect(0, 0, queenBitmap.getWidth(), queenBitmap.getHeight());
                                canvas.drawBitmap(queenBitmap, source, pos[i][j], paint);
                            }
                            else if((myRect[i][j]==3)){
                                Rect source = new Rect(0, 0, knightBitmap.getWidth(), knightBitmap.getHeight());
                                canvas.drawBitmap(knightBitmap, source, pos[i][j], paint);
                            }
                            
                            // The paint switches to STROKE for the outline and back to FILL,
                            // because the same paint fills the next square.
                            if(PREVX==i&&PREVY==j){
                                paint.setColor(Color.RED);
                                paint.setStyle(Paint.Style.STROKE);
                                canvas.drawRect(pos[i][j],paint);
                                paint.setStyle(Paint.Style.FILL);
                            }
                            
                        }
                        
                        // Queen reach (5) and knight reach (6) both show as the same green dot of
                        // radius 10.
                        if(hintRect[i][j]==5 || hintRect[i][j]==6){
                            paint.setColor(Color.GREEN);
                            // dx1 and dy1 are half the inset square's width and height, so the dot
                            // sits at its centre; with dx = 99 the square is 91 pixels wide and
                            // the dot is 45 pixels in.
                            int dx1 = (pos[i][j].right-pos[i][j].left)/2;
                            int dy1 = (pos[i][j].bottom-pos[i][j].top)/2;
                            int rr = 10;
                            
                            canvas.drawCircle(pos[i][j].left+dx1, pos[i][j].top+dy1, rr, paint);
                        }
                        
                        
                    }
                    else if(firstFlag==true){
                        firstFlag=false;
                        colorFlag=false;
                        
                        paint.setColor(Color.BLACK);
                        canvas.drawRect(pos[i][j],paint);                        
                        
                        if(myRect[i][j]!=0){
                            if((myRect[i][j]==1)){
                                Rect source = new Rect(0, 0, queenBitmap.getWidth(), queenBitmap.getHeight());
                                canvas.drawBitmap(queenBitmap, source, pos[i][j], paint);
                            }
                            else if((myRect[i][j]==3)){
                                Rect source = new Rect(0, 0, knightBitmap.getWidth(), knightBitmap.getHeight());
                                canvas.drawBitmap(knightBitmap, source, pos[i][j], paint);
                            }
                            if(PREVX==i&&PREVY==j){
                                paint.setColor(Color.RED);
                                paint.setStyle(Paint.Style.STROKE);
                                canvas.drawRect(pos[i][j],paint);
                                paint.setStyle(Paint.Style.FILL);
                            }
                        }
                        
                        if(hintRect[i][j]==5 || hintRect[i][j]==6){
                            paint.setColor(Color.GREEN);
                            int dx1 = (pos[i][j].right-pos[i][j].left)/2;
                            int dy1 = (pos[i][j].bottom-pos[i][j].top)/2;
                            int rr = 10;
                            
                            canvas.drawCircle(pos[i][j].left+dx1, pos[i][j].top+dy1, rr, paint);
                        }
                        
                    }
                }
                else{
                    if(colorFlag==false){
                        colorFlag=true;
                        
                        paint.setColor(Color.WHITE);
                        canvas.drawRect(pos[i][j],paint);
                        if(myRect[i][j]!=0){
                            if((myRect[i][j]==1)){
                                Rect source = new Rect(0, 0, queenBitmap.getWidth(), queenBitmap.getHeight());
                                canvas.drawBitmap(queenBitmap, source, pos[i][j], paint);
                            }
                            else if((myRect[i][j]==3)){
                                Rect source = new Rect(0, 0, knightBitmap.getWidth(), knightBitmap.getHeight());
                                canvas.drawBitmap(knightBitmap, source, pos[i][j], paint);
                            }
                            if(PREVX==i&&PREVY==j){
                                paint.setColor(Color.RED);
                                paint.setStyle(Paint.Style.STROKE);
                                canvas.drawRect(pos[i][j],paint);
                                paint.setStyle(Paint.Style.FILL);
                            }
                        }
                        
                        if(hintRect[i][j]==5 || hintRect[i][j]==6){
                            paint.setColor(Color.GREEN);
                            int dx1 = (pos[i][j].right-pos[i][j].left)/2;
                            int dy1 = (pos[i][j].bottom-pos[i][j].top)/2;
                            int rr = 10;
                            canvas.drawCircle(pos[i][j].left+dx1, pos[i][j].top+dy1, rr, paint);
                        }
                        
                    }
                    else if(colorFlag==true){
                        colorFlag=false;
                        
                        
                        paint.setColor(Color.BLACK);
                        canvas.drawRect(pos[i][j],paint);                        
                        
                        if(myRect[i][j]!=0){
                            if((myRect[i][j]==1)){
                                Rect source = new Rect(0, 0, queenBitmap.getWidth(), queenBitmap.getHeight());
                                canvas.drawBitmap(queenBitmap, source, pos[i][j], paint);
                            }
                            else if((myRect[i][j]==3)){
                                Rect source = new Rect(0, 0, knightBitmap.getWidth(), knightBitmap.getHeight());
                                canvas.drawBitmap(knightBitmap, source, pos[i][j], paint);
                            }
                            if(PREVX==i&&PREVY==j){
                                paint.setColor(Color.RED);
                                paint.setStyle(Paint.Style.STROKE);
                                canvas.drawRect(pos[i][j],paint);
                                paint.setStyle(Paint.Style.FILL);
                            }
                        }
                        
                        if(hintRect[i][j]==5 || hintRect[i][j]==6){
                            paint.setColor(Color.GREEN);
                            int dx1 = (pos[i][j].right-pos[i][j].left)/2;
                            int dy1 = (pos[i][j].bottom-pos[i][j].top)/2;
                            int rr = 10;
                            
                            canvas.drawCircle(pos[i][j].left+dx1, pos[i][j].top+dy1, rr, paint);
                        }
                        
                    }
                }
            }
        }
        
        
        // One-shot overlay requested by hint: every stored snapshot is painted, so a square
        // reached by several pieces is drawn more than once; the flag is cleared first so the next
        // repaint shows only the normal board.
        if(hintFlag==true){
            hintFlag=false;
            // All-zero snapshots from blocked placements are iterated too but draw nothing.
            for(i=0;i<myMoveVec.size();i++){
                
                int [][] myHintRect = (int[][]) myMoveVecVal.elementAt(i);
                
                if(myHintRect!=null)
                for(int x=0;x<N;x++){
                    for(int y=0;y<N;y++){
                        if(myHintRect[x][y]==5 || myHintRect[x][y]==6){
                            paint.setColor(Color.GREEN);
                            int dx1 = (pos[x][y].right-pos[x][y].left)/2;
                            int dy1 = (pos[x][y].bottom-pos[x][y].top)/2;
                            int rr = 10;
                            
                            canvas.drawCircle(pos[x][y].left+dx1, pos[x][y].top+dy1, rr, paint);
                        }
                        
                    }
                }
                
            }
                
            
        }
        
        // Drawn last so the selected piece's reach sits over everything else; it returns at once
        // while SELX or SELY is -1.
        drawHintRect( canvas,  paint,  SELX,  SELY);
        

    }

    /**
     * Inset square rectangles from the latest onDraw; onTouchEvent hit-tests against them, so it
     * needs at least one completed draw.
     */
    Rect [][] pos = null;

    /**
     * After the reset no knight remains, so the Knight button is enabled again.
     */
    public void clearCanvas() {
        // start resets the game but leaves the Knight button alone, so the button is enabled
        // explicitly after the repaint request.
        start();
        invalidate();
        MainActivity.enableSecondPiece();
        Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Chess Board is cleared",Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Finds the newest snapshot recorded at square (x, y) and draws a green dot on each mark
     * matching the piece there: 5 marks under a queen, 6 marks under a knight. It then clears SELX
     * and SELY so the highlight appears for one frame.
     */
    void drawHintRect(Canvas canvas, Paint paint, int x,int y) {
        if(x==-1 || y == -1)
            return;
        int i;
        int posF=-1;
        // Searching from the end means the latest snapshot wins when the same square was recorded
        // more than once.
        for(i=myMoveVec.size()-1;i>=0;i--){
            Rect curP = (Rect) myMoveVec.elementAt(i);
            // Stored Rects come from an earlier frame's pos array, so equality is checked field by
            // field rather than by reference.
            if(curP.left==pos[x][y].left && curP.right==pos[x][y].right && curP.top==pos[x][y].top && curP.bottom==pos[x][y].bottom ){
                posF=i;
                break;
            }
        }
        if(posF!=-1){
            int [][] myHintRect = (int[][]) myMoveVecVal.elementAt(posF);
            if(myHintRect!=null)
                for(int x1=0;x1<N;x1++){
                    for(int y1=0;y1<N;y1++){
                        // Marks that do not match the piece now on (x, y) are skipped, e.g. 6
                        // marks when a queen stands there.
                        if((myRect[x][y]==1 && myHintRect[x1][y1]==5) || (myRect[x][y]==3 && myHintRect[x1][y1]==6)){
                            paint.setColor(Color.GREEN);
                            int dx1 = (pos[x1][y1].right-pos[x1][y1].left)/2;
                            int dy1 = (pos[x1][y1].bottom-pos[x1][y1].top)/2;
                            int rr = 10;
                            
                            canvas.drawCircle(pos[x1][y1].left+dx1, pos[x1][y1].top+dy1, rr, paint);
                        }
                        
                    }
                }
        }
        // Reset even when no snapshot matched, so later frames do not repeat the search.
        SELX=-1;
        SELY=-1;
        
    }

    int [] explored =null;
    /**
     * Handles only ACTION_DOWN: the touched square either takes the first piece, is inspected
     * because it is occupied, or is tried as a placement for the current mode's piece, ending with
     * a win or loss dialog where that applies. Every event returns true, so the view keeps
     * receiving the gesture.
     */
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            int i,j;
            for(i=0;i<N;i++){
                for(j=0;j<N;j++){
                    Rect rr = pos[i][j];
                    // Strict comparisons against the inset pos square mean touches on the 4-pixel
                    // borders or grid lines hit no square and only cause a repaint.
                    if(rr.left<x && x<rr.right && rr.top<y && y<rr.bottom){
                        //this is the rect that is touched
                        
                        if(firstMove==0){
                            
                            // The first piece is accepted on any square; no possibleMove check is
                            // made while the board is empty.
                            PREVX=i;
                            PREVY=j;
                            if(isQueen)
                                PREVVAL=1;
                            else
                                PREVVAL=3;
                            
                            // The reach is computed before the piece is written to myRect, so its
                            // own square does not count as a piece in its row and column scans.
                            firstMove=1;
                            if(isQueen)
                                getHintRectQueen(i,j);
                            else
                                getHintRectKnight(i,j);
                            
                            if(isQueen)
                                myRect[i][j]=1;
                            else
                                myRect[i][j]=3;
                            
                            // Undo entries are pushed right after the board write; doVec and
                            // doValVec grow together.
                            doVec.add(i+"_"+j);
                            if(isQueen)
                                doValVec.add("1");
                            else
                                doValVec.add("3");
                            if(isQueen)
                                QUEENCNT++;
                            else{
                                KNIGHTCNT++;
                                // The first knight placed disables the Knight button.
                                if(KNIGHTCNT>=1){
                                    MainActivity.disableSecondPiece();
                                }
                            }
                        }else{
                            
                            // Keeps the Knight button in step with the knight count on every later
                            // tap, valid or not.
                            if(KNIGHTCNT>=1)
                                MainActivity.disableSecondPiece();
                            else
                                MainActivity.enableSecondPiece();

                            // Tapping an occupied square leaves myRect and the counters unchanged:
                            // it reports what stands there and selects it for the reach highlight.
                            if(myRect[i][j]!=0){
                                
                                if((myRect[i][j]==1)){
                                    Toast tt = Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Already occupied by Queen",Toast.LENGTH_SHORT);
                                    tt.getView().setBackgroundResource(R.layout.other);
                                    tt.show();

                                }else if((myRect[i][j]==3)){
                                    Toast tt = Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Already occupied by Knight",Toast.LENGTH_SHORT);
                                    tt.getView().setBackgroundResource(R.layout.other);
                                    tt.show();
                                }
                                SELX=i;
                                SELY=j;
                                // The cell is emptied during the recalculation so it does not
                                // block its own row and column, then restored; this refreshes
                                // hintRect for the tapped piece.
                                if(myRect[i][j]==1){
                                    myRect[i][j]=0;
                                    getHintRectQueen(i,j);
                                    myRect[i][j]=1;
                                }else if(myRect[i][j]==3){
                                    myRect[i][j]=0;
                                    getHintRectKnight(i,j);
                                    myRect[i][j]=3;
                                }
                                
                                // Pops the snapshot the recalculation just appended, so inspection
                                // leaves myMoveVec at its previous length and the selection is
                                // drawn from a snapshot stored earlier for this square.
                                if(myMoveVec.size()>0){
                                    myMoveVec.removeElementAt(myMoveVec.size()-1);
                                    myMoveVecVal.removeElementAt(myMoveVecVal.size()-1);
                                }
                                
                                // The message appears only when isNoMove finds nothing left and
                                // the win condition fails.
                                if(isNoMove() && !isSuccess())
                                    Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Sorry, there is no more move. You loose the game",Toast.LENGTH_SHORT).show();
                                
                            }
                            else{
                                //is this a possible move?
                                if(possibleMove( i,j)){
                                    // possibleMove uses the current mode, so the same square can
                                    // be valid for a knight and invalid for a queen.
                                    Toast tt = Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Valid move",Toast.LENGTH_SHORT);
                                    tt.getView().setBackgroundResource(R.layout.valcolor);
                                    tt.show();
                                    PREVX=i;
                                    PREVY=j;
                                    if(isQueen)
                                        PREVVAL=1;
                                    else
                                        PREVVAL=3;
                                    
                                    // As on the first move, the reach is computed while the target
                                    // square is still empty.
                                    if(isQueen)
                                        getHintRectQueen(i,j);
                                    else
                                        getHintRectKnight(i,j);
                                        
                                        
                                    if(isQueen){
                                        myRect[i][j]=1;
                                        myRect[PREVX][PREVY]=PREVVAL;
                                    }else{
                                        myRect[i][j]=3;
                                        myRect[PREVX][PREVY]=PREVVAL;
                                    }

                                    doVec.add(i+"_"+j);
                                    if(isQueen)
                                        doValVec.add("1");
                                    else
                                        doValVec.add("3");
                                    
                                    if(isQueen)
                                        QUEENCNT++;
                                    else
                                        KNIGHTCNT++;
                                    // Keeps the Knight button disabled once any knight is on the
                                    // board.
                                    if(KNIGHTCNT>=1){
                                        MainActivity.disableSecondPiece();
                                    }
                                    else
                                        MainActivity.enableSecondPiece();
                                    

                                    // The local flag starts false, so the test reduces to
                                    // isSuccess(): at least 4 queens and 1 knight with no move
                                    // left.
                                    boolean isSuccess = false;
                                    if(!isSuccess && isSuccess()){
                                        isSuccess=true;
                                        Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Congrats. You win the game",Toast.LENGTH_SHORT).show();
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.thisPtr);
                                        // set dialog message
                                        alertDialogBuilder
                                                .setMessage("Congrats. Successfully placed the Kights and Queens !!!")
                                        ;

                                        // Play again resets through clearCanvas; exit ends the
                                        // process with status -1.
                                        alertDialogBuilder.setPositiveButton("Want to play again?",new DialogInterface.OnClickListener(){
                                          public void onClick(DialogInterface dialog,int id){
                                              Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Starting new game",Toast.LENGTH_SHORT).show();

                                              clearCanvas();
                                           }
                                         });

                                        alertDialogBuilder.setNegativeButton("Want to exit?",new DialogInterface.OnClickListener(){
                                         public void onClick(DialogInterface dialog,int id){
                                             System.exit(-1);
                                          }
                                        });
                                        
                                        AlertDialog alertDialog = alertDialogBuilder.create();
                                        // Cancelable, so dismissing the dialog leaves the finished
                                        // board on screen.
                                        alertDialog.setCancelable(true);
                                        alertDialog.show();
                                    }
                                    else{
                                        // Reached only when the win test failed; a board where no
                                        // move is left is then reported as lost.
                                        if(!isSuccess && isNoMove()){                                            
                                            Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Sorry, there is no more move. You loose the game",Toast.LENGTH_SHORT).show();
                                            
                                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.thisPtr);
                                            // set dialog message
                                            alertDialogBuilder
                                                    .setMessage("Sorry, there is no more move. You loose the game!!!")
                                            ;

                                            alertDialogBuilder.setPositiveButton("Want to play again?",new DialogInterface.OnClickListener(){
                                              public void onClick(DialogInterface dialog,int id){
                                                  Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Starting new game",Toast.LENGTH_SHORT).show();

                                                  clearCanvas();
                                               }
                                             });

                                            alertDialogBuilder.setNegativeButton("Want to exit?",new DialogInterface.OnClickListener(){
                                             public void onClick(DialogInterface dialog,int id){
                                                 System.exit(-1);
                                              }
                                            });
                                            
                                            AlertDialog alertDialog = alertDialogBuilder.create();
                                            alertDialog.setCancelable(true);
                                            alertDialog.show();                                            
                                        }
                                        
                                    }
                                    
                                }
                                else{
                                    
                                    // An invalid tap also reports a loss when isNoMove finds
                                    // nothing left and the win test fails, before the invalid-move
                                    // message.
                                    if(isNoMove() && !isSuccess())                                        
                                        Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Sorry, there is no more move. You loose the game",Toast.LENGTH_SHORT).show();
                                    
                                    Toast tt = Toast.makeText(MainActivity.thisPtr.getApplicationContext(),"Invalid move",Toast.LENGTH_SHORT);
                                    tt.getView().setBackgroundResource(R.layout.invcolor);
                                    tt.show();
                                    
                                }
                                
                            }
                        }

                        
                        
                        // Leaves only the column loop; pos squares do not overlap, so no other row
                        // can match the same point.
                        break;
                    }
                }
            }
            // Repaints after every press, including one that hit no square.
            invalidate();
            return true;
        }

        // Other actions are consumed without doing anything.
        return true;
    }
    
    
    /**
     * Fills hintRect with 5 on each empty square in the queen's row, column and four diagonals
     * from (x, y), marks (x, y) with the piece value, and appends pos[x][y] plus a copy of
     * hintRect. If a knight attacks the square, any piece lies in line with it, or a scan finds a
     * piece, hintRect is zeroed and an all-zero copy is appended instead. Callers must empty
     * myRect[x][y] first, or the row scan finds the piece itself.
     */
    void getHintRectQueen(int x,int y){

        int ox = x;
        int oy = y;
        
        int i,j;

        //if a knight attacks this square or a piece is in line with it, record an empty hint and return
        if(isNearbyKnightCheckOnly(x, y) || isNearbyQueenCheck(x,y)){
            // Each early exit zeroes hintRect and stores a zero copy, so a blocked square still
            // contributes one entry to myMoveVec.
            for(i=0;i<N;i++){
                for(j=0;j<N;j++){
                    hintRect[i][j]=0;
                }
            }
            
            // A fresh matrix per snapshot, so later changes to hintRect do not alter stored
            // entries.
            int[][] myHintRect = new int[N][N];
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=0;

            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=hintRect[i][j];
             
            myMoveVec.addElement(pos[ox][oy]);
            myMoveVecVal.addElement(myHintRect);

            return;
        }
        
        
        
        
        for(i=0;i<N;i++){
            for(j=0;j<N;j++){
                hintRect[i][j]=0;
            }
        }

        boolean isOccupied=false;

        // The scan covers the whole row, including squares beyond other pieces.
        for(i=0;i<N;i++){
            if(myRect[x][i]!=0){
                
                isOccupied=true;
                
                break;
            }
        }

        
        
        if(isOccupied==true){
            
            for(i=0;i<N;i++){
                for(j=0;j<N;j++){
                    hintRect[i][j]=0;
                }
            }
            
            int[][] myHintRect = new int[N][N];
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=0;

            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=hintRect[i][j];
             
            myMoveVec.addElement(pos[x][y]);
            myMoveVecVal.addElement(myHintRect);

            
            return;
        }
        else{
            // Only empty squares get the mark; (x, y) itself is empty here and is overwritten with
            // the piece value at the end.
            for(i=0;i<N;i++){
                if(myRect[x][i]==0){
                    hintRect[x][i]=5;
                }
            }

        }
        
        
        // isOccupied is reset here but not before the diagonal scans; each of those still starts
        // from false, because every earlier true result has already returned.
        isOccupied=false;
        for(i=0;i<N;i++){
            if(myRect[i][y]!=0){
                
                isOccupied=true;
                
                break;
            }
        }

        
        
        if(isOccupied==true){
            
            for(i=0;i<N;i++){
                for(j=0;j<N;j++){
                    hintRect[i][j]=0;
                }
            }
            
            int[][] myHintRect = new int[N][N];
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=0;

            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=hintRect[i][j];
             
            myMoveVec.addElement(pos[x][y]);
            myMoveVecVal.addElement(myHintRect);

            return;
        }
        else{
            for(i=0;i<N;i++){
                if(myRect[i][y]==0){
                    hintRect[i][y]=5;
                }
            }
        }


        //up-left diagonal
        int ulRow = ox;
        int ulCol = oy;
        
        for(i=0;i<N;i++){
            ulRow--;
            if(ulRow<0)
                break;
            
            ulCol--;
            if(ulCol<0)
                break;
            
            if(myRect[ulRow][ulCol]!=0){
                
                isOccupied=true;
                
                break;
            }
        }
        
        int ulFarRow = ox;
        int ulFarCol = oy;
        
        if(isOccupied==true){
            
            for(i=0;i<N;i++){
                for(j=0;j<N;j++){
                    hintRect[i][j]=0;
                }
            }
            
            int[][] myHintRect = new int[N][N];
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=0;
            
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=hintRect[i][j];

            // ulFarRow and ulFarCol still equal ox and oy here, so this snapshot is keyed by the
            // piece's own square like every other exit.
            myMoveVec.addElement(pos[ulFarRow][ulFarCol]);
            myMoveVecVal.addElement(myHintRect);

            return;
        }
        else{
            // Each step moves before checking bounds; from (3, 2) the up-left marks are (2,1) and
            // (1,0), then column -1 stops the loop.
            for(i=1;i<N;i++){
                
                ulFarRow--;
                if(ulFarRow<0)
                    break;
                
                ulFarCol--;
                if(ulFarCol<0)
                    break;
                
                if(myRect[ulFarRow][ulFarCol]==0)
                    hintRect[ulFarRow][ulFarCol]=5;
            }
            
        }


        //down-right diagonal
        int drRow = ox;
        int drCol = oy;
        
        for(i=0;i<N;i++){
            drRow++;
            if(drRow>=N)
                break;
            
            drCol++;
            if(drCol>=N)
                break;
            
            if(myRect[drRow][drCol]!=0){
                
                isOccupied=true;
                
                break;
            }
        }
        
        int drFarRow = ox;
        int drFarCol = oy;
        
        if(isOccupied==true){
            
            for(i=0;i<N;i++){
                for(j=0;j<N;j++){
                    hintRect[i][j]=0;
                }
            }
            
            int[][] myHintRect = new int[N][N];
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=0;
            
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=hintRect[i][j];

            myMoveVec.addElement(pos[drFarRow][drFarCol]);
            myMoveVecVal.addElement(myHintRect);

            return;
        }
        else{
            for(i=1;i<N;i++){
                
                drFarRow++;
                if(drFarRow>=N)
                    break;
                
                drFarCol++;
                if(drFarCol>=N)
                    break;
                
                if(myRect[drFarRow][drFarCol]==0)
                    hintRect[drFarRow][drFarCol]=5;
            }
            
        }

        //down-left diagonal
        int dlRow = ox;
        int dlCol = oy;
        
        for(i=0;i<N;i++){
            dlRow++;
            if(dlRow>=N)
                break;
            
            dlCol--;
            if(dlCol<0)
                break;
            
            if(myRect[dlRow][dlCol]!=0){
                
                isOccupied=true;
                
                break;
            }
        }
        
        int dlFarRow = ox;
        int dlFarCol = oy;
        
        if(isOccupied==true){
            
            for(i=0;i<N;i++){
                for(j=0;j<N;j++){
                    hintRect[i][j]=0;
                }
            }
            
            int[][] myHintRect = new int[N][N];
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=0;
            
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=hintRect[i][j];

            myMoveVec.addElement(pos[dlFarRow][dlFarCol]);
            myMoveVecVal.addElement(myHintRect);

            return;
        }
        else{
            for(i=1;i<N;i++){
                
                dlFarRow++;
                if(dlFarRow>=N)
                    break;
                
                dlFarCol--;
                if(dlFarCol<0)
                    break;
                
                if(myRect[dlFarRow][dlFarCol]==0)
                    hintRect[dlFarRow][dlFarCol]=5;
            }
            
        }

        //up-right diagonal
        int urRow = ox;
        int urCol = oy;
        
        for(i=0;i<N;i++){
            urRow--;
            if(urRow<0)
                break;
            
            urCol++;
            if(urCol>=N)
                break;
            
            if(myRect[urRow][urCol]!=0){
                
                isOccupied=true;
                
                break;
            }
        }
        
        int urFarRow = ox;
        int urFarCol = oy;
        
        if(isOccupied==true){
            
            for(i=0;i<N;i++){
                for(j=0;j<N;j++){
                    hintRect[i][j]=0;
                }
            }
            
            int[][] myHintRect = new int[N][N];
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=0;
            
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=hintRect[i][j];

            myMoveVec.addElement(pos[urFarRow][urFarCol]);
            myMoveVecVal.addElement(myHintRect);

            return;
        }
        else{
            for(i=1;i<N;i++){
                
                urFarRow--;
                if(urFarRow<0)
                    break;
                
                urFarCol++;
                if(urFarCol>=N)
                    break;
                
                if(myRect[urFarRow][urFarCol]==0)
                    hintRect[urFarRow][urFarCol]=5;
            }
            
        }

        //mark the square of the placed piece
        if(isQueen)
            hintRect[ox][oy]=1;
        else
            hintRect[ox][oy]=3;
        
        // The copy is taken after the piece value is written, so a stored matrix holds 1 or 3 at
        // the piece's square and 5 on its reach.
        int[][] myHintRect = new int[N][N];
        for(i=0;i<N;i++)
            for(j=0;j<N;j++)
                myHintRect[i][j]=0;
        
        for(i=0;i<N;i++)
            for(j=0;j<N;j++)
                myHintRect[i][j]=hintRect[i][j];

        // pos[ox][oy] is the current frame's Rect object; drawHintRect later matches it by
        // coordinates.
        myMoveVec.addElement(pos[ox][oy]);
        myMoveVecVal.addElement(myHintRect);
        
        
    }
    


    /**
     * Marks with 6 each of the eight knight-move squares from (x, y) that is on the board and
     * empty, in the order listed above, then marks (x, y) with the piece value and appends a
     * snapshot as getHintRectQueen does. If any piece sits a knight's move away, a queen lies in
     * line, or an offset square is found occupied, hintRect is zeroed and an all-zero snapshot is
     * appended, discarding marks already made for earlier offsets.
     */
    void getHintRectKnight(int x,int y){

        int i,j;

        //UP LEFT ::     2 UP 1 LEFT
        //UP RIGHT ::    2 UP 1 RIGHT
        //DOWN LEFT ::   2 DOWN 1 LEFT
        //DOWN RIGHT ::  2 DOWN 1 RIGHT
        //LEFT UP ::     2 LEFT 1 UP
        //LEFT DOWN ::   2 LEFT 1 DOWN
        //RIGHT UP ::    2 RIGHT 1 UP
        //RIGHT DOWN ::  2 RIGHT 1 DOWN

        //if a piece is a knight's move away or a queen is in line with it, record an empty hint and return
        if(isNearbyKnightCheck(x, y) || isNearbyQueenCheckOnly(x,y)){
            for(i=0;i<N;i++){
                for(j=0;j<N;j++){
                    hintRect[i][j]=0;
                }
            }
            
            int[][] myHintRect = new int[N][N];
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=0;
            
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=hintRect[i][j];
             
            myMoveVec.addElement(pos[x][y]);
            myMoveVecVal.addElement(myHintRect);

            return;
        }

        
        
        
        // Clears the marks left by the previous hint calculation before the offsets are filled in.
        for(i=0;i<N;i++){
            for(j=0;j<N;j++){
                hintRect[i][j]=0;
            }
        }

        boolean isOccupied=false;

        // x and y are reused as offset coordinates and reset to ox and oy after each check, so
        // every exit keys its snapshot by the knight's own square.
        int ox = x;
        int oy = y;

        //UP LEFT ::  2 UP 1 LEFT
        x = ox-2;
        y = oy-1;
        // The empty statement skips off-board offsets; from (1, 4) this offset is (-1, 3) and
        // nothing is marked.
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==0){
            hintRect[x][y]=6;
        }
        
        
        // The same bounds test guards the occupancy check, so an off-board offset never counts as
        // occupied.
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]!=0)
        isOccupied=true;
        
        
        
        x = ox;
        y = oy;
        
        if(isOccupied==true){
            
            for(i=0;i<N;i++){
                for(j=0;j<N;j++){
                    hintRect[i][j]=0;
                }
            }
            
            int[][] myHintRect = new int[N][N];
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=0;
            
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=hintRect[i][j];
             
            // pos[x][y] is the piece's own square here, because x and y were just reset.
            myMoveVec.addElement(pos[x][y]);
            myMoveVecVal.addElement(myHintRect);

            
            return;
        }

        //UP RIGHT ::    2 UP 1 RIGHT
        isOccupied=false;
        x = ox-2;
        y = oy+1;
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==0){
            hintRect[x][y]=6;
        }
        
        
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]!=0)
        isOccupied=true;
        
        x = ox;
        y = oy;
        
        
        if(isOccupied==true){
            
            for(i=0;i<N;i++){
                for(j=0;j<N;j++){
                    hintRect[i][j]=0;
                }
            }
            
            int[][] myHintRect = new int[N][N];
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=0;
            
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=hintRect[i][j];
             
            myMoveVec.addElement(pos[x][y]);
            myMoveVecVal.addElement(myHintRect);

            
            return;
        }
        
        
        
        //DOWN LEFT ::   2 DOWN 1 LEFT
        isOccupied=false;
        x = ox+2;
        y = oy-1;
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==0){
            hintRect[x][y]=6;
        }
        
        
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]!=0)
            isOccupied=true;
        
        x = ox;
        y = oy;
        
        
        if(isOccupied==true){
            
            for(i=0;i<N;i++){
                for(j=0;j<N;j++){
                    hintRect[i][j]=0;
                }
            }
            
            int[][] myHintRect = new int[N][N];
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=0;
            
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=hintRect[i][j];
             
            myMoveVec.addElement(pos[x][y]);
            myMoveVecVal.addElement(myHintRect);

            
            return;
        }

        
        
        
        //DOWN RIGHT ::  2 DOWN 1 RIGHT
        isOccupied=false;
        x = ox+2;
        y = oy+1;
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==0){
            hintRect[x][y]=6;
        }
        
        
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]!=0)
            isOccupied=true;
        
        x = ox;
        y = oy;
        
        
        if(isOccupied==true){
            
            for(i=0;i<N;i++){
                for(j=0;j<N;j++){
                    hintRect[i][j]=0;
                }
            }
            
            int[][] myHintRect = new int[N][N];
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=0;
            
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=hintRect[i][j];
             
            myMoveVec.addElement(pos[x][y]);
            myMoveVecVal.addElement(myHintRect);

            return;
        }


        //LEFT UP ::    2 LEFT 1 UP
        isOccupied=false;
        x = ox-1;
        y = oy-2;
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==0){
            hintRect[x][y]=6;
        }
        
        
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]!=0)
            isOccupied=true;
        
        x = ox;
        y = oy;
        
        
        if(isOccupied==true){
            
            for(i=0;i<N;i++){
                for(j=0;j<N;j++){
                    hintRect[i][j]=0;
                }
            }
            
            int[][] myHintRect = new int[N][N];
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=0;
            
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=hintRect[i][j];
             
            myMoveVec.addElement(pos[x][y]);
            myMoveVecVal.addElement(myHintRect);

            return;
        }

        //LEFT DOWN ::  2 LEFT 1 DOWN
        isOccupied=false;
        x = ox+1;
        y = oy-2;
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==0){
            hintRect[x][y]=6;
        }
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]!=0)
            isOccupied=true;
        
        x = ox;
        y = oy;
        
        
        if(isOccupied==true){
            
            for(i=0;i<N;i++){
                for(j=0;j<N;j++){
                    hintRect[i][j]=0;
                }
            }
            
            int[][] myHintRect = new int[N][N];
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=0;
            
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=hintRect[i][j];
             
            myMoveVec.addElement(pos[x][y]);
            myMoveVecVal.addElement(myHintRect);

            return;
        }

        //RIGHT UP ::   2 RIGHT 1 UP
        isOccupied=false;
        x = ox-1;
        y = oy+2;
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==0){
            hintRect[x][y]=6;
        }
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]!=0)
            isOccupied=true;
        
        x = ox;
        y = oy;
        
        
        if(isOccupied==true){
            
            for(i=0;i<N;i++){
                for(j=0;j<N;j++){
                    hintRect[i][j]=0;
                }
            }
            
            int[][] myHintRect = new int[N][N];
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=0;
            
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=hintRect[i][j];
             
            myMoveVec.addElement(pos[x][y]);
            myMoveVecVal.addElement(myHintRect);

            return;
        }

        //RIGHT DOWN :: 2 RIGHT 1 DOWN
        isOccupied=false;
        x = ox+1;
        y = oy+2;
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==0){
            hintRect[x][y]=6;
        }
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]!=0)
            isOccupied=true;
        
        x = ox;
        y = oy;
        
        
        if(isOccupied==true){
            
            for(i=0;i<N;i++){
                for(j=0;j<N;j++){
                    hintRect[i][j]=0;
                }
            }
            
            int[][] myHintRect = new int[N][N];
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=0;
            
            for(i=0;i<N;i++)
                for(j=0;j<N;j++)
                    myHintRect[i][j]=hintRect[i][j];
             
            myMoveVec.addElement(pos[x][y]);
            myMoveVecVal.addElement(myHintRect);

            return;
        }

        // The value comes from isQueen, not from the board.
        if(isQueen)
            hintRect[ox][oy]=1;
        else
            hintRect[ox][oy]=3;

        int[][] myHintRect = new int[N][N];
        for(i=0;i<N;i++)
            for(j=0;j<N;j++)
                myHintRect[i][j]=0;
        
        for(i=0;i<N;i++)
            for(j=0;j<N;j++)
                myHintRect[i][j]=hintRect[i][j];

        myMoveVec.addElement(pos[ox][oy]);
        myMoveVecVal.addElement(myHintRect);

        
    }
    
    /**
     * Counts the distinct squares marked 5 or 6 in any snapshot into IMPOSSIBLEMOVES and reports
     * whether those squares plus all placed pieces add up to nMax. Example: 4 queens, 1 knight and
     * 59 marked squares give 4 + 1 + 59 = 64, so the board counts as covered.
     */
    boolean isBoardCovered(){
        
        boolean res=false;

        IMPOSSIBLEMOVES=0;

        // Keys are "x_y" strings; a square already counted is skipped, so reach shared by several
        // pieces is counted once.
        Map m = new HashMap();
        
        for(int i=0;i<myMoveVec.size();i++){
            
            int [][] myHintRect = (int[][]) myMoveVecVal.elementAt(i);
            
            if(myHintRect!=null)
                for(int x=0;x<N;x++){
                    for(int y=0;y<N;y++){
                        if(m.get(x+"_"+y)!=null)
                            continue;
                        if(myHintRect[x][y]==5 || myHintRect[x][y]==6){
                            IMPOSSIBLEMOVES++;
                            m.put(x+"_"+y, "");
                        }
                    }
                }
            
        }
        
        
        m.clear();
        
        
        // Only an exact match with nMax returns true; any other total falls through to res, which
        // stays false.
        if((IMPOSSIBLEMOVES+QUEENCNT+KNIGHTCNT) == nMax)
            return true;
        
        return res;
    }

    /**
     * Returns true at once when isBoardCovered does. Otherwise it labels each square 1 for a piece
     * and 2 for a reached square, then searches the remaining 0 squares for one where
     * possibleMoveCheck accepts a queen or a knight; the first such square returns false, and true
     * comes back only if none exists.
     */
    boolean isNoMove(){
        
        boolean res=true;
        
        if(!isBoardCovered()){
            int [][] xy = new int[N][N];
            int [][] myHintRect;


            for(int x=0;x<N;x++){
                    for(int y=0;y<N;y++){
                        xy[x][y]=0;
                        if(myRect[x][y]==1 || myRect[x][y]==3){
                            xy[x][y]=1;
                        }
                    }
            }

            for(int i=0;i<myMoveVec.size();i++){            
                myHintRect = (int[][]) myMoveVecVal.elementAt(i);
                
                if(myHintRect!=null)
                for(int x=0;x<N;x++){
                    for(int y=0;y<N;y++){
                        // A reach mark overwrites the piece label, but both labels are skipped by
                        // the search below.
                        if(myHintRect[x][y]==5 || myHintRect[x][y]==6){
                            xy[x][y]=2;
                        }
                    }
                }
            }
            
            // Example: if only (7,7) is still unlabelled and a knight fits there,
            // possibleMoveCheck returns true and the game is not over.
            for(int x=0;x<N;x++){
                for(int y=0;y<N;y++){
                    if(xy[x][y]==0){
                        if(possibleMoveCheck( x, y))
                            return false;
                    }
                }
            }            
            
        }else
            return true;
        
        return res;
    }
    
    /**
     * Mode-independent form of possibleMove: true when the square would accept a knight (left
     * operand) or a queen (right operand).
     */
    boolean possibleMoveCheck(int x,int y){
        return !(isNearbyKnightCheck(x, y) || isNearbyQueenCheckOnly( x, y)) || !(isNearbyKnightCheckOnly( x, y) || isNearbyQueenCheck(x, y));
        
    }
    
    /**
     * A knight needs no piece of either kind a knight's move away and no queen in line; a queen
     * needs no knight a knight's move away and no piece of either kind in line.
     */
    boolean possibleMove(int x,int y){
        
        if(!isQueen)
            return !(isNearbyKnightCheck(x, y) || isNearbyQueenCheckOnly( x, y));
        else
            return !(isNearbyKnightCheckOnly( x, y) || isNearbyQueenCheck(x, y));
    }
    
    /**
     * True when any piece, queen or knight, lies in row x, column y or a diagonal through (x, y).
     * Scans do not stop at the first piece, so a piece behind another still counts, and the row
     * and column scans include (x, y) itself.
     */
    boolean isNearbyQueenCheck(int x,int y){
        boolean res=true;
        int i=0;
        int ox=x;
        int oy=y;

        for(i=0;i<N;i++)
            if(myRect[x][i]==1 || myRect[x][i]==3)
                return res;

        for(i=0;i<N;i++)
            if(myRect[i][y]==1 || myRect[i][y]==3)
                return res;


        //up-left diagonal
        int ulRow = ox;
        int ulCol = oy;
        
        for(i=0;i<N;i++){
            ulRow--;
            if(ulRow<0)
                break;
            
            ulCol--;
            if(ulCol<0)
                break;
            
            if(myRect[ulRow][ulCol]==1 || myRect[ulRow][ulCol]==3)
                return res;
        }


        //down-right diagonal
        int drRow = ox;
        int drCol = oy;
        
        for(i=0;i<N;i++){
            drRow++;
            if(drRow>=N)
                break;
            
            drCol++;
            if(drCol>=N)
                break;
            
            if(myRect[drRow][drCol]==1 || myRect[drRow][drCol]==3)
                return res;

        }
        
        

        //down-left diagonal
        int dlRow = ox;
        int dlCol = oy;
        
        for(i=0;i<N;i++){
            dlRow++;
            if(dlRow>=N)
                break;
            
            dlCol--;
            if(dlCol<0)
                break;
            
            if(myRect[dlRow][dlCol]==1 || myRect[dlRow][dlCol]==3)
                return res;

        }
        
        //up-right diagonal
        for(i=0;i<N;i++){
            // The last diagonal steps ox and oy directly, since they are not needed after this
            // loop.
            ox--;
            if(ox<0)
                break;
            
            oy++;
            if(oy>=N)
                break;
            
            if(myRect[ox][oy]==1 || myRect[ox][oy]==3)
                return res;
        }

        
        
        
        return false;
    }

    /**
     * Same scans as isNearbyQueenCheck, but only queens (value 1) count, so knights never trigger
     * it.
     */
    boolean isNearbyQueenCheckOnly(int x,int y){
        boolean res=true;
        int i=0;
        int ox=x;
        int oy=y;
        
        for(i=0;i<N;i++)
            if(myRect[x][i]==1)
                return res;

        for(i=0;i<N;i++)
            if(myRect[i][y]==1)
                return res;


        //up-left diagonal
        int ulRow = ox;
        int ulCol = oy;
        
        for(i=0;i<N;i++){
            ulRow--;
            if(ulRow<0)
                break;
            
            ulCol--;
            if(ulCol<0)
                break;
            
            if(myRect[ulRow][ulCol]==1)
                return res;
        }


        //down-right diagonal
        int drRow = ox;
        int drCol = oy;
        
        for(i=0;i<N;i++){
            drRow++;
            if(drRow>=N)
                break;
            
            drCol++;
            if(drCol>=N)
                break;
            
            if(myRect[drRow][drCol]==1)
                return res;

        }
        
        

        //down-left diagonal
        int dlRow = ox;
        int dlCol = oy;
        
        for(i=0;i<N;i++){
            dlRow++;
            if(dlRow>=N)
                break;
            
            dlCol--;
            if(dlCol<0)
                break;
            
            if(myRect[dlRow][dlCol]==1)
                return res;

        }

        //up-right diagonal
        for(i=0;i<N;i++){
            ox--;
            if(ox<0)
                break;
            
            oy++;
            if(oy>=N)
                break;
            
            if(myRect[ox][oy]==1)
                return res;
        }
        
        
        
        
        return false;
    }
    
    /**
     * True when any piece sits on one of the eight knight-move squares from (x, y); off-board
     * offsets are skipped by the empty if branch.
     */
    boolean isNearbyKnightCheck(int x,int y){
        boolean res=true;
        int ox=x;
        int oy=y;

        //UP LEFT ::  2 UP 1 LEFT
        x = ox-2;
        y = oy-1;
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==3)
            return res;
        else if(myRect[x][y]==1)
            return res;
        
        x = ox;
        y = oy;
        //UP RIGHT ::    2 UP 1 RIGHT
        x = ox-2;
        y = oy+1;
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==3)
            return res;
        else if(myRect[x][y]==1)
            return res;

        x = ox;
        y = oy;
        //DOWN LEFT ::   2 DOWN 1 LEFT
        x = ox+2;
        y = oy-1;
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==3)
            return res;
        else if(myRect[x][y]==1)
            return res;
        
        x = ox;
        y = oy;
        //DOWN RIGHT ::  2 DOWN 1 RIGHT
        x = ox+2;
        y = oy+1;

        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==3)
            return res;
        else if(myRect[x][y]==1)
            return res;
        
        x = ox;
        y = oy;

        //LEFT UP ::    2 LEFT 1 UP
        y = oy-2;
        x = ox-1;

        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==3)
            return res;
        else if(myRect[x][y]==1)
            return res;
        
        x = ox;
        y = oy;
        //LEFT DOWN ::  2 LEFT 1 DOWN
        y = oy-2;
        x = ox+1;

        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==3)
            return res;
        else if(myRect[x][y]==1)
            return res;
        
        x = ox;
        y = oy;

        //RIGHT UP ::   2 RIGHT 1 UP
        y = oy+2;
        x = ox-1;
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==3)
            return res;
        else if(myRect[x][y]==1)
            return res;
        
        x = ox;
        y = oy;
        //RIGHT DOWN :: 2 RIGHT 1 DOWN
        y = oy+2;
        x = ox+1;
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==3)
            return res;
        else if(myRect[x][y]==1)
            return res;

        
        return false;

    }

    /**
     * Like isNearbyKnightCheck, but only knights (value 3) count; possibleMove uses it for queens.
     */
    boolean isNearbyKnightCheckOnly(int x,int y){
        boolean res=true;
        int ox=x;
        int oy=y;

        //UP LEFT ::  2 UP 1 LEFT
        x = ox-2;
        y = oy-1;
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==3)
            return res;
        
        x = ox;
        y = oy;
        //UP RIGHT ::    2 UP 1 RIGHT
        x = ox-2;
        y = oy+1;
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==3)
            return res;

        x = ox;
        y = oy;
        //DOWN LEFT ::   2 DOWN 1 LEFT
        x = ox+2;
        y = oy-1;
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==3)
            return res;
        
        x = ox;
        y = oy;
        //DOWN RIGHT ::  2 DOWN 1 RIGHT
        x = ox+2;
        y = oy+1;

        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==3)
            return res;
        
        x = ox;
        y = oy;

        //LEFT UP ::    2 LEFT 1 UP
        y = oy-2;
        x = ox-1;

        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==3)
            return res;
        
        x = ox;
        y = oy;
        //LEFT DOWN ::  2 LEFT 1 DOWN
        y = oy-2;
        x = ox+1;

        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==3)
            return res;
        
        x = ox;
        y = oy;

        //RIGHT UP ::   2 RIGHT 1 UP
        y = oy+2;
        x = ox-1;
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==3)
            return res;
        
        x = ox;
        y = oy;
        //RIGHT DOWN :: 2 RIGHT 1 DOWN
        y = oy+2;
        x = ox+1;
        if(x<0||y<0||x>=N||y>=N);
        else if(myRect[x][y]==3)
            return res;

        
        return false;
    }
    
    /**
     * Win test: at least 4 queens and 1 knight on the board, and isNoMove reporting no move left.
     * With 3 queens it returns false without calling isNoMove.
     */
    boolean isSuccess(){
        boolean res=true;
        if(QUEENCNT<4||KNIGHTCNT<1)
            return false;

        //is no move
        
        if(isNoMove()==false)
            return false;        
        
        
        
        
        return res;
    }

    
    

}
