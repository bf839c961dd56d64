/*
 * Builds a complete HTML page, as one string, that shows a Google Drive file preview in an iframe
 * filling the whole view. The caller's file id is concatenated directly between the Drive
 * "/file/d/" path and "/preview", so the id must already be in the form Drive expects.
 */
package com.cyrilio.commonlibrary.html;

public class PDFViewerHtml {
    /**
     * The body has zero margin with overflow hidden, and the container is 100vh tall with the
     * iframe at 100%, so the preview fills the WebView without page scrolling. The iframe's
     * onerror calls displayerror, which is defined in the script placed after the body.
     */
    public static String getIFRAMEContent(String fileId) {
        return "<!DOCTYPE html>" +
                "<html lang=\"en\">" +
                "<head>" +
                "    <meta charset=\"UTF-8\">" +
                "<meta name='viewport' content='width=device-width,minimum-scale=1,maximum-scale=10'>" +
                "    <title>Custom PDF Viewer</title>" +
                "    <style>" +
                "        body {" +
                "            margin: 0;" +
                "            padding: 0;" +
                "            overflow: hidden;" +
                "        }" +
                "        #pdf-container {" +
                "            width: 100%;" +
                "            height: 100vh;" +
                "        }" +
                "        object, iframe {" +
                "            width: 100%;" +
                "            height: 100%;" +
                "        }" +
                "    </style>" +
                "</head>" +
                "<body>" +
                "    <div id=\"pdf-container\">" +
                "        <iframe src='https://drive.google.com/file/d/"+fileId+"/preview' frameborder=\"0\" sandbox=\"allow-scripts allow-same-origin allow-modals\" scrolling=\"no\" onerror='displayerror()'>" +
                "</iframe>" +
                "    </div>" +
                "</body>" +
                "<script>function displayerror(){ document.innerHTML = 'There is an issue in Loading content please try after some time.'}</script>" +
                "</html>";
    }
}
